/*
 * Relays each edit of a card number field to a callback, clearing the field's error first.
 */
package com.norsania.norsania.ui.checkout.payment.customviews

import extensions.clearError
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * A card number text watcher
 */
class CardNumberTextWatcher(
    private val editText: EditText,
    private val onChanged: (cardNumber: String) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs for typed and programmatic changes alike and passes the whole current text, not just
     * the changed span; the before and after hooks do nothing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        editText.clearError()
        onChanged(s.toString())
    }

}
