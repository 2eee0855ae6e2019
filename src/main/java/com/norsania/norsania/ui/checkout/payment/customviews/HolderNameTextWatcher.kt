/*
 * Relays each edit of a card holder name field to a callback, clearing the field's error first.
 */
package com.norsania.norsania.ui.checkout.payment.customviews

import extensions.clearError
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * A holder name text watcher
 */
class HolderNameTextWatcher(
    private val editText: EditText,
    private val onChanged: (holderName: String) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        //nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //nothing
    }

    /**
     * Runs for typed and programmatic changes alike and forwards the full current text after the
     * holder filter has been applied.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        editText.clearError()
        onChanged(s.toString())
    }

}
