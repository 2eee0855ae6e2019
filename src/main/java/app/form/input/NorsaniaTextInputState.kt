package app.form.input

import ui.graphics.Icon
import ui.graphics.NamedTag
import ui.graphics.UiText

/**
 * A text field's state: its label (title), what was typed (value), the kind of input (type: keyboard,
 * cap and mask), the validators' verdict (isError with its supportingText message) and whether the
 * form shows it (isVisible).
 */
data class NorsaniaTextInputState(
    val title: UiText,
    val leadingIcon: Icon? = null,
    val value: String = "",
    val type: InputType = InputType.Text,
    val isError: Boolean = false,
    val readOnly: Boolean = false,
    val isFocused: Boolean = false,
    val placeholder: UiText? = null,
    val supportingText: UiText? = null,
    override val tagName: String = "input",
    val isVisible: Boolean = true,
) : NamedTag()

/** The text input state under the name its other callers give it. */
typealias TextInputState = NorsaniaTextInputState
