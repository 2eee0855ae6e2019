package com.norsania.norsania.ui.login.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Super class of the Intents who will wait to open the activity pointed as the Target on its constructor
 * until the
 * @see LoginActivity
 * is shown and the login is successful.
 * The
 * @see LoginActivity
 * will then gradually open the @param subsequentIntents list
 *
 *
 * @see : LoginActivity
 */
open class IntentWithSubsequentExtra : Intent {
    /**
     * The same key is used to write the list in the constructor and read it in
     * getSubsequentIntents, so subclasses must not change it.
     */
    protected val keyOfSubsequentIntentsExtra = "keyOfSubsequentIntentsExtra"

    constructor(context: Context, cls: Class<*>) : super(context, cls)

    /**
     * Copies an existing Intent, including its extras, so a received Intent can be rewrapped and
     * its subsequent list read back.
     */
    constructor(intent: Intent) : super(intent)

    constructor(context: Context, cls: Class<*>, subsequentIntents: ArrayList<Intent>) : this(
        context,
        cls
    ) {
        // Intent is Parcelable, so the whole list travels as one extra and keeps its order.
        putParcelableArrayListExtra(keyOfSubsequentIntentsExtra, subsequentIntents)
    }

    /**
     * Returns a list to be used for starting subsequent activities after the one pointed as the Target on construction
     */
    fun getSubsequentIntents(): ArrayList<Intent> {
        // A fresh list is returned on every call, so callers may change it without touching the
        // extras.
        val intentList = ArrayList<Intent>()
        // When no list was attached, or the stored value is null, the result is an empty list
        // rather than null.
        if (extras?.containsKey(keyOfSubsequentIntentsExtra) == true) {
            intentList.addAll(
                this@IntentWithSubsequentExtra.extras?.getParcelableArrayList<Intent>(
                    keyOfSubsequentIntentsExtra
                ).orEmpty()
            )
        }
        return intentList
    }
}
