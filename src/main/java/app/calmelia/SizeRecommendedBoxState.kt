/*
 * Holds the inputs of CalmeLiaBox: an outlined size-table button by default, plus an optional
 * fitting-room button and an optional recommended size, each hidden when null.
 */
package app.calmelia

import app.buttons.ActionButtonState
import app.buttons.ButtonOptions
import resources.R
import ui.graphics.UiText

data class SizeRecommendedBoxState(
    val tableButton: ActionButtonState = ActionButtonState(
        title = UiText.ResourceText(R.string.size_table),
        type = ButtonOptions.Outlined
    ),
    val fittingRoomButton: ActionButtonState? = null,
    val sizeRecommended: String? = null
)
