package ui.form

import app.form.input.NorsaniaTextInputState
import bt.NorsaniaDateInputState
import ui.graphics.CalendarDate

/**
 * Base of the reducers of a form state [T]: the field updates they share.
 */
abstract class FormReducerBase<T> {

    /** The text field holding [value]. */
    protected fun NorsaniaTextInputState.withValue(value: String): NorsaniaTextInputState = copy(value = value)

    /** The date field holding [date]. */
    protected fun NorsaniaDateInputState.withDate(date: CalendarDate): NorsaniaDateInputState = copy(date = date)
}
