/*
 * Holds the field's text, its placeholder and the cap on its length.
 */
package smsinput

import ui.graphics.UiText

data class SmsValidationInputState(
    val value: String = "",
    val placeholder: UiText = UiText.LiteralText("000000"),
    val maxLength: Int = 6,
) {
    companion object
}
