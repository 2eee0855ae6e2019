package com.norsania.norsania.ui.login.intent

import android.content.Context
import android.content.Intent
import com.norsania.norsania.ui.login.LoginActivity

/**
 * To be used for creating an Intent that will redirect the user to the
 *
 *
 * @see : Login
 *
 *
 * If the user does login successfully then this Intent will
 * try to start the following Intents, one by one:
 * [IntentWithSubsequentExtra.getSubsequentIntents]
 *
 */
class LoginIntent : IntentWithSubsequentExtra {
    /**
     * Wraps an Intent received by LoginActivity so the subsequent intents attached by the sender
     * can be read.
     */
    constructor(intent: Intent) : super(intent)

    /**
     * Creates an instance to be used for starting a Login activity.
     *
     * @param context
     */
    constructor(context: Context) : super(context, LoginActivity::class.java)

    /**
     * To be used if we want to start a list of subsequent activities (if any) once the login has been completed
     *
     * @param context
     * @param subsequentIntentsOnLoginSuccess The list of Intents we would like to start starting only
     * if the login is successful.
     * If this list is an empty list then after successful login the LoginActivity
     * will set its finish result code to (Activity.RESULT_OK)
     */
    constructor(context: Context, subsequentIntentsOnLoginSuccess: ArrayList<Intent>) : super(
        context,
        LoginActivity::class.java,
        subsequentIntentsOnLoginSuccess
    )
}
