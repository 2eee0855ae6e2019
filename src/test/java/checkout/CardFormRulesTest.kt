/*
 * Tests CvvInputValidator, whose validate returns the checked input state paired with a pass flag.
 * The required length comes from the InputType.CVV parameter: the default CVV() accepts 3 digits,
 * while CVV(4) requires 4. Inputs of other types are not length-checked.
 */
package checkout

import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import checkout.cvv.CvvInputValidator
import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.graphics.UiText

/** The rules of the new-card form. */
class CardFormRulesTest {

    /**
     * Uses the default CVV type unless a test passes a different one.
     */
    private fun cvv(value: String, type: InputType = InputType.CVV()) =
        NorsaniaTextInputState(title = UiText.LiteralText("CVV"), value = value, type = type)

    private fun errorOf(state: NorsaniaTextInputState) = (state.supportingText as UiText.ResourceText).resId

    @Test
    fun cvvMustBeFilledAndMatchTheBrandLength() {
        val validator = CvvInputValidator()

        val (empty, emptyOk) = validator.validate(cvv(""))
        assertFalse(emptyOk)
        assertTrue(empty.isError)
        assertEquals(R.string.checkout_new_card_empty_cvv, errorOf(empty))

        // Two digits against the default CVV length gives the invalid message, not the empty one.
        val (short, shortOk) = validator.validate(cvv("12"))
        assertFalse(shortOk)
        assertEquals(R.string.checkout_new_card_invalid_cvv, errorOf(short))
        // Three digits fail when the brand needs four.
        assertFalse(validator.validate(cvv("123", InputType.CVV(4))).second)

        val (amex, amexOk) = validator.validate(cvv("1234", InputType.CVV(4)))
        assertTrue(amexOk)
        assertFalse(amex.isError)
        assertTrue(validator.validate(cvv("123")).second)
        // Only CVV inputs are length-checked.
        assertTrue(validator.validate(cvv("1", InputType.Text)).second)
    }
}
