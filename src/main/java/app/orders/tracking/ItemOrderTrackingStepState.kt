package app.orders.tracking

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import l3.e_2
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * UI state for a single possible step in a tracked order.
 */
data class ItemOrderTrackingStepState(
    val title: UiText = UiText.LiteralText(""),
    val date: String? = null,
    val description: e_2? = null,
    val icon: Icon,
    val color: Color = ColorPalette.colorD,
    val isError: Boolean = false,
    val link: UIOrderTrackingLink? = null
)
