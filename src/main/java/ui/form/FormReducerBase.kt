package ui.form

import app.dropdown.DropDownInputState
import app.dropdown.DropDownItem
import app.form.input.NorsaniaTextInputState
import bt.NorsaniaDateInputState
import ui.graphics.CalendarDate
import ui.graphics.UiText

/**
 * Base of the reducers of a form state [T]: the field updates they share.
 */
abstract class FormReducerBase<T> {

    /** The text field holding [value]. */
    protected fun NorsaniaTextInputState.withValue(value: String): NorsaniaTextInputState = copy(value = value)

    /** The text field holding [value] typed anew: its error is cleared (checkout's reducers validate the whole form). */
    protected fun NorsaniaTextInputState.validateField(value: String): NorsaniaTextInputState =
        copy(value = value, isError = false, supportingText = null)

    /** The dropdown with [item] selected, its error cleared. */
    protected fun selectItem(state: DropDownInputState, item: DropDownItem): DropDownInputState =
        state.copy(selected = item, isError = false, supportingText = null)

    /**
     * [oldState] holding [newValue]: in error when not [isValid] and [showError], read-only when
     * [locked] (as it was unless given), with [placeholder] (as it was unless given).
     */
    protected fun updateInput(
        oldState: NorsaniaTextInputState,
        newValue: String,
        isValid: Boolean = true,
        showError: Boolean = true,
        locked: Boolean = oldState.readOnly,
        placeholder: UiText? = oldState.placeholder,
    ): NorsaniaTextInputState = oldState.copy(
        value = newValue,
        isError = showError && !isValid,
        readOnly = locked,
        placeholder = placeholder,
    )

    /** The date field holding [date]. */
    protected fun NorsaniaDateInputState.withDate(date: CalendarDate): NorsaniaDateInputState = copy(date = date)
}
