/*
 * Edit confirmation prompt state, hidden by default with an empty message.
 */
package profile

import ui.graphics.UiText

data class ConfirmEditState(
    val visible: Boolean = false,
    val message: UiText = UiText.LiteralText(""),
)
