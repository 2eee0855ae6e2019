/*
 * Applies the masks directly through filter on plain text, with no field involved, and reads both
 * the shown text and its offset mapping. The mapping converts cursor positions between the typed
 * digits and the shown text. The last test reads the settings of the InputType kinds: length caps,
 * keyboard types, whether spaces are allowed and which mask each one uses.
 */
package app.form.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.input.CardNumberVisualTransformation
import app.input.CodeVisualTransformation
import app.input.CpfVisualTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The text field kinds: their caps, keyboards and the masks that format what is typed. */
class InputMaskTest {

    /**
     * filter returns the shown text together with its offset mapping.
     */
    private fun VisualTransformation.show(text: String) = filter(AnnotatedString(text))

    @Test
    fun cepShowsADashAfterTheFifthDigitAndTheCursorSkipsIt() {
        val shown = CodeVisualTransformation().show("012345678")
        // The nine typed digits show as eight digits and a dash, because only the first eight
        // digits are kept.
        assertEquals("01234-567", shown.text.text)
        // Worked: the cursor after five digits (5) moves past the dash to 6, and shown offset 6
        // maps back to 5. The end, 9, maps to the shown end, 9.
        assertEquals(6, shown.offsetMapping.originalToTransformed(5))
        assertEquals(5, shown.offsetMapping.transformedToOriginal(6))
        assertEquals(9, shown.offsetMapping.originalToTransformed(9))
    }

    @Test
    fun cpfAndCardNumbersAreGroupedAsTyped() {
        val cpf = CpfVisualTransformation().show("12345678901")
        assertEquals("123.456.789-01", cpf.text.text)
        // A dot appears only once a digit follows it, so three digits show no dot.
        assertEquals("123.4", CpfVisualTransformation().show("1234").text.text)
        assertEquals("123", CpfVisualTransformation().show("123").text.text)
        // The cursor after the third digit stands after the dot; a cursor before the dot maps back
        // to the same digit.
        assertEquals(4, cpf.offsetMapping.originalToTransformed(3))
        assertEquals(3, cpf.offsetMapping.transformedToOriginal(3))
        assertEquals(3, cpf.offsetMapping.transformedToOriginal(4))
        // Eleven digits gain two dots and a dash, so the end moves from 11 to 14 and maps back
        // again.
        assertEquals(14, cpf.offsetMapping.originalToTransformed(11))
        assertEquals(11, cpf.offsetMapping.transformedToOriginal(14))

        val card = CardNumberVisualTransformation().show("4111111111111111")
        assertEquals("4111 1111 1111 1111", card.text.text)
        // Sixteen digits gain three spaces, giving 19 shown characters, and the shown end maps
        // back to 16.
        assertEquals(16, card.offsetMapping.transformedToOriginal(card.text.length))
    }

    @Test
    fun eachInputKindHasItsCapKeyboardAndMask() {
        // A null CVV length falls back to 3; a given length is used as it is.
        assertEquals(3, InputType.CVV(null).maxLength)
        assertEquals(4, InputType.CVV(4).maxLength)
        assertEquals(16, InputType.CardNumber().maxLength)
        assertEquals(19, InputType.CardNumber(19).maxLength)
        assertEquals(100, InputType.Undefined().maxLength)
        // The CPF and CEP caps count digits only, 11 and 8, matching what their masks group; the
        // dots and dash the masks add are not counted.
        assertEquals(11, InputType.Cpf.maxLength)
        assertEquals(8, InputType.Cep.maxLength)
        assertEquals(KeyboardType.Email, InputType.Email.keyboardType)
        assertEquals(KeyboardType.Phone, InputType.Phone.keyboardType)
        assertEquals(KeyboardType.Number, InputType.Cpf.keyboardType)
        assertFalse(InputType.Box.allowSpacing)
        assertTrue(InputType.Text.allowSpacing)
        assertTrue(InputType.Cpf.visualTransformation is CpfVisualTransformation)
        assertTrue(InputType.Cep.visualTransformation is CodeVisualTransformation)
        assertEquals(VisualTransformation.None, InputType.Email.visualTransformation)
    }
}
