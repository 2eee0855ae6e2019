package norsania

import ui.graphics.NamedTag
import ui.graphics.UiText

/**
 * The common state of a Norsania input field: its label (title), the text it shows (value), and the
 * validation flags that each kind of input (text, date, ...) sets.
 */
abstract class NorsaniaInputState(
    open val title: UiText,
    val value: String,
) : NamedTag() {
    abstract val isError: Boolean
    abstract val supportingText: UiText?
    abstract val enabled: Boolean
    abstract val isValidated: Boolean
}
