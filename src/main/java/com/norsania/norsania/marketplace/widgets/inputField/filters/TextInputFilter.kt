/*
 * Builds an InputFilter that keeps each inserted chunk only when it matches the TEXT_UNICODE
 * pattern. Otherwise it replaces the chunk with an empty string.
 */
package com.norsania.norsania.marketplace.widgets.inputField.filters

import android.text.InputFilter

import com.norsania.norsania.marketplace.rules.PatternChecker
import com.norsania.norsania.marketplace.rules.PatternChecker.FieldType

class TextInputFilter {
    fun getAlphaInputFilter(): InputFilter {
        // Only the inserted source is checked; the range, the existing text and the insert
        // positions are ignored.
        return InputFilter { source, _, _, _, _, _ ->
            return@InputFilter getFilteredString(source, FieldType.TEXT_UNICODE)
        }
    }

    // Rejects the whole input chunk when it doesn't match the field pattern
    private fun getFilteredString(source: CharSequence, typeField: FieldType): CharSequence {
        return if (!PatternChecker.checkMatch(source.toString(), typeField)) {
            ""
        } else {
            source
        }
    }
}
