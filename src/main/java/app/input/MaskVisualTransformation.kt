package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows at most maxLength typed characters with a separator after the characters at the indexes of
 * separators, between typed characters only (no separator trails the text).
 */
open class MaskVisualTransformation(
    private val maxLength: Int,
    private val separators: Map<Int, Char>,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text.take(maxLength)
        val out = buildString {
            trimmed.forEachIndexed { i, c ->
                append(c)
                if (i < trimmed.lastIndex) separators[i]?.let { append(it) }
            }
        }
        return TransformedText(AnnotatedString(out), MaskOffsetMapping(trimmed.length))
    }

    private inner class MaskOffsetMapping(private val length: Int) : OffsetMapping {
        // Separators shown before original offset o: those after a character with index < o.
        override fun originalToTransformed(offset: Int): Int {
            val o = offset.coerceIn(0, length)
            return o + separators.keys.count { it < o && it < length - 1 }
        }

        // A separator after index i stands at transformed position originalToTransformed(i + 1) - 1.
        override fun transformedToOriginal(offset: Int): Int {
            val shown = separators.keys.count { it < length - 1 && originalToTransformed(it + 1) - 1 < offset }
            return (offset - shown).coerceIn(0, length)
        }
    }
}

/** CPF as 000.000.000-00. */
class CpfVisualTransformation : MaskVisualTransformation(11, mapOf(2 to '.', 5 to '.', 8 to '-'))

/** A card number in groups of four: 0000 0000 0000 0000 (up to 19 digits). */
class CardNumberVisualTransformation : MaskVisualTransformation(19, mapOf(3 to ' ', 7 to ' ', 11 to ' ', 15 to ' '))
