package app.calmelia

import button.ActionButtonState
import button.Mode
import resources.R
import ui.graphics.UiText

/**
 * The table button is present by default. A null fittingRoomButton, or a null or empty
 * sizeRecommended, leaves that part out of the box.
 */
data class SizeRecommendedBoxState(
    val tableButton: ActionButtonState = ActionButtonState(
        text = UiText.ResourceText(R.string.size_table),
        mode = Mode.OUTLINED,
        isFullWidth = false
    ),
    val fittingRoomButton: ActionButtonState? = null,
    val sizeRecommended: String? = null
)
