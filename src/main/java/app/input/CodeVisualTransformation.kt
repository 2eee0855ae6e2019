/*
 * Formats a code field for display by capping it at eight characters and inserting a dash. An
 * offset mapping keeps the cursor aligned between the raw text and the shown text.
 */
package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CodeVisualTransformation : VisualTransformation {

    // Shows at most 8 characters, with a dash after the fifth one.
    private fun formatCode(text: AnnotatedString): TransformedText {

        // Only the display is capped; characters past the eighth stay in the field's value.
        val trimmed = text.text.take(8)
        var out = ""

        (0 until trimmed.length).forEach { i ->
            out += trimmed[i]
            if (i == 4) out += "-"
        }
        return TransformedText(AnnotatedString(out), CodeOffsetMapping())
    }

    override fun filter(text: AnnotatedString): TransformedText {
        return formatCode(text)
    }
    class CodeOffsetMapping : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                // Shown positions up to 5 match the raw ones; past the dash they shift back by
                // one, so shown 7 maps to raw 6.
                offset <= 5 -> offset
                offset <= 9 -> offset - 1
                else -> 8
            }
        }
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 4 -> offset
                // Raw offsets 5 to 8 land after the dash, so raw 5 maps to shown 6 and raw 8 maps
                // to shown 9.
                offset <= 8 -> offset + 1
                else -> 9
            }
        }
    }
}
