package core.validation

import app.dropdown.DropDownInputState
import app.form.input.NorsaniaTextInputState
import ui.graphics.UiText

/**
 * Base of the form validators. Each check returns the field's state, with its error shown or
 * cleared, paired with whether the field is valid.
 */
open class Validator {

    /** A blank field gets the error text [errorRes]. */
    fun validateRequiredText(input: NorsaniaTextInputState, errorRes: Int): Pair<NorsaniaTextInputState, Boolean> =
        if (input.value.isBlank()) {
            input.copy(isError = true, supportingText = UiText.ResourceText(errorRes)) to false
        } else {
            input.copy(isError = false, supportingText = null) to true
        }

    /** An optional field is always valid; an earlier error is cleared. */
    fun validateOptional(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        input.copy(isError = false, supportingText = null) to true

    /** A drop-down with nothing chosen gets the error text [errorRes]. */
    fun validateRequiredSelection(input: DropDownInputState, errorRes: Int): Pair<DropDownInputState, Boolean> =
        if (input.selected == null) {
            input.copy(isError = true, supportingText = UiText.ResourceText(errorRes)) to false
        } else {
            input.copy(isError = false, supportingText = null) to true
        }
}
