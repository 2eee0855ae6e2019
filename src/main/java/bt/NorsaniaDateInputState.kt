package bt

import norsania.NorsaniaInputState
import ui.graphics.CalendarDate
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * A state holder for the Norsania date input field UI component.
 *
 * @property title The title/label of the input field.
 * @property date The currently selected date. Can be null if no date has been chosen.
 * @property initialDatePickerTimeMillis The initial time in milliseconds to show in the date picker
 * dialog when it opens.
 * @property leadingIcon An optional icon in the input field's leading content slot.
 * @property isVisible Whether the input is visible.
 * @property isError Whether the input is shown as an error.
 * @property supportingText Optional text that appears below the input field.
 * @property tagName Tag name for the semantics of the input field.
 * @property enabled Whether the input is enabled.
 * @property isValidated Whether the input was already validated.
 *
 * @see NorsaniaInputState
 */
data class NorsaniaDateInputState(
    override val title: UiText,
    val date: CalendarDate? = null,
    val initialDatePickerTimeMillis: Long? = null,
    val leadingIcon: Icon? = null,
    val isVisible: Boolean = true,
    override val isError: Boolean = false,
    override val supportingText: UiText? = null,
    override val tagName: String = "input_date",
    override val enabled: Boolean = true,
    override val isValidated: Boolean = false,
) : NorsaniaInputState(
    title = title,
    value = date?.toString() ?: "",
)
