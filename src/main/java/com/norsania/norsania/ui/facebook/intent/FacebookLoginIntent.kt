/*
 * Intent aimed at the Facebook login activity, built from a context or wrapped around an existing
 * intent, and optionally carrying intents to launch once login succeeds.
 */
package com.norsania.norsania.ui.facebook.intent

import android.content.Context
import android.content.Intent
import com.norsania.norsania.ui.facebook.FacebookLoginActivity
import com.norsania.norsania.ui.login.intent.IntentWithSubsequentExtra

class FacebookLoginIntent : IntentWithSubsequentExtra {

    constructor(intent: Intent) : super(intent)
    constructor(context: Context) : super(context, FacebookLoginActivity::class.java)
    constructor(context: Context, subsequentIntentsOnLoginSuccess: ArrayList<Intent>) : super(context, FacebookLoginActivity::class.java, subsequentIntentsOnLoginSuccess)
}
