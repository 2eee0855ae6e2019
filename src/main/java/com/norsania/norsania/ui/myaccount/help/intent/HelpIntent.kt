/*
 * Explicit intent that opens HelpActivity and can carry another intent as a Parcelable extra,
 * which the help screen reads back through getRedirectIntentForResult.
 */
package com.norsania.norsania.ui.myaccount.help.intent

import android.content.Context
import android.content.Intent
import com.norsania.norsania.ui.myaccount.help.HelpActivity

class HelpIntent : Intent {
    
    constructor(context: Context) : this(context, null)
    
    constructor(context: Context, redirectIntentForResult: Intent?) : super(context, HelpActivity::class.java) {
        redirectIntentForResult?.let {
            putExtra(keyForRedirectIntentForResult, it)
        }
    }
    
    val keyForRedirectIntentForResult = "keyForRedirectIntentForResult"
    
    /**
     * Wraps a received intent so that its extras can be read with getRedirectIntentForResult.
     */
    constructor(intent: Intent) : super(intent)
    
    fun getRedirectIntentForResult(): Intent? {
        return extras?.getParcelable(keyForRedirectIntentForResult)
    }
}
