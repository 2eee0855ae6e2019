/*
 * Checks a CVV text field and returns its state, marked with an error message when invalid, paired
 * with whether it passed.
 */
package checkout.cvv

import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import ui.graphics.UiText

class CvvInputValidator {
    /**
     * Emptiness is tested first, so an empty field gets the empty message rather than the length
     * one. Length applies only to CVV-typed inputs: cvvLength 3 with "1234" fails, while other
     * input types pass whenever non-empty.
     */
    fun validate(state: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> = when {
        state.value.isEmpty() -> ErrorEmpty(state)
        state.type is InputType.CVV &&
            (state.type as InputType.CVV).cvvLength != state.value.length -> ErrorInvalidCvv(state)
        else -> ok(state)
    }

    private fun ErrorInvalidCvv(state: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        error(state, R.string.checkout_new_card_invalid_cvv)

    private fun ErrorEmpty(state: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        error(state, R.string.checkout_new_card_empty_cvv)

    private fun error(
        state: NorsaniaTextInputState,
        errorMsg: Int
    ): Pair<NorsaniaTextInputState, Boolean> = state.copy(
        isError = true,
        supportingText = UiText.ResourceText(errorMsg)
    ) to false

    private fun ok(state: NorsaniaTextInputState) = state to true
}
