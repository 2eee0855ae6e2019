/*
 * Explicit intent that opens HelpContactActivity, taking only a context and adding no extras.
 */
package com.norsania.norsania.ui.myaccount.help.intent

import android.content.Context
import android.content.Intent
import com.norsania.norsania.ui.myaccount.help.HelpContactActivity

class HelpContactIntent(context: Context) : Intent(context, HelpContactActivity::class.java)
