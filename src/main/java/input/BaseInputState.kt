package input

import ui.graphics.NamedTag
import ui.graphics.UiText

/**
 * What a form input's state has: its label, placeholder and test tag, whether it shows, can be used
 * and is in error (with its supporting text), and the value it gives the form (inputValue).
 */
abstract class BaseInputState(
    open val title: UiText,
    val inputValue: String,
) : NamedTag() {
    abstract val placeholder: UiText
    abstract val isVisible: Boolean
    abstract val enabled: Boolean
    abstract val isError: Boolean
    abstract val supportingText: UiText?
}
