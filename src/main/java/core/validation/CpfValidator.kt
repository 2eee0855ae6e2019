/*
 * Returns the field's updated state paired with whether the value passed.
 */
package core.validation

import app.form.input.NorsaniaTextInputState
import app.ui3.ValidationHelper
import com.norsania.br.R
import ui.graphics.UiText

/** Checks a CPF field: it must be filled and written as a CPF. */
class CpfValidator : Validator() {

    /**
     * Blank is checked first, so an empty or whitespace-only value gets the empty-field message,
     * never the format one; a valid value clears any earlier error.
     */
    fun validate(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> = when {
        input.value.isBlank() -> input.copy(
            isError = true,
            supportingText = UiText.ResourceText(R.string.ftb_step2_validation_cpf_empty)
        ) to false
        !ValidationHelper.isValidCpf(input.value) -> input.copy(
            isError = true,
            supportingText = UiText.ResourceText(R.string.ftb_step2_validation_cpf_incorrect)
        ) to false
        else -> input.copy(isError = false, supportingText = null) to true
    }
}
