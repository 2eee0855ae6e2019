/*
 * Pairs a return's id, sent back on click, with its status text.
 */
package app.returnorder

import ui.graphics.UiText

data class UIOrderReturnModel(
    val id: Long,
    val statusMessage: UiText
)
