package norsania

import ui.graphics.UiText

/**
 * What the card form's inputs (card.input) read of a field's state, a text field
 * (app.form.input.NorsaniaTextInputState) and a dropdown (app.dropdown.DropDownInputState) alike:
 * the value shown, focus, the hint shown while empty, the error line and the test tag.
 */
interface InputState {
    val value: String
    val isFocused: Boolean
    val hintText: UiText?
    val error: UiText?
    val testTag: String
}
