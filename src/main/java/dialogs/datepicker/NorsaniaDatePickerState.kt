/*
 * Holds the optional starting date in epoch milliseconds and the dialog's test-tag name.
 */
package dialogs.datepicker

import ui.graphics.NamedTag

data class AppDatePickerState(
    val initialDateTimeMillis: Long? = null,
    override val tagName: String = "",
) : NamedTag()
