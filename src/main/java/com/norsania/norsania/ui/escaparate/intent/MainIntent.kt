/*
 * Wraps an Intent that targets MainActivity and carries one boolean extra saying whether the user
 * arrives from the register process. The sender builds it with a context, and the receiver wraps
 * the Intent it got to read the flag back.
 */
package com.norsania.norsania.ui.escaparate.intent

import android.content.Context
import android.content.Intent
import com.norsania.norsania.ui.main.MainActivity

class MainIntent : Intent {
    private val KEY_COMES_FROM_REGISTER_PROCESS = "KEY_COMES_FROM_REGISTER_PROCESS"

    constructor(context: Context, comesFromRegisterProcess: Boolean) : super(
        context,
        MainActivity::class.java
    ) {
        putExtra(KEY_COMES_FROM_REGISTER_PROCESS, comesFromRegisterProcess)
    }

    /**
     * Copies an existing Intent, such as the one MainActivity received, so
     * comesFromRegisterProcess can read its extras.
     */
    constructor(intent: Intent) : super(intent) {}

    fun comesFromRegisterProcess(): Boolean {
        // Returns false when the extra is absent.
        return getBooleanExtra(KEY_COMES_FROM_REGISTER_PROCESS, false)
    }

    constructor(context: Context) : this(context, comesFromRegisterProcess = false)
}
