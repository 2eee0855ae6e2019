package app.form.input

import norsania.InputState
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
    override val value: String = "",
    val type: InputType = InputType.Text,
    val isError: Boolean = false,
    val readOnly: Boolean = false,
    override val isFocused: Boolean = false,
    val placeholder: UiText? = null,
    val supportingText: UiText? = null,
    override val tagName: String = "input",
    val isVisible: Boolean = true,
) : NamedTag(), InputState {
    override val hintText: UiText? get() = placeholder
    override val error: UiText? get() = supportingText.takeIf { isError }
    override val testTag: String get() = tagName
}

/** The text input state under the name its other callers give it. */
typealias TextInputState = NorsaniaTextInputState
