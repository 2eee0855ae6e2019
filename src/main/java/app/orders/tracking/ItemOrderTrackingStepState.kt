package app.orders.tracking

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import androidx.compose.ui.text.AnnotatedString
import ui.graphics.Icon
import ui.graphics.UiText

/**
 * UI state for a single possible step in a tracked order.
 */
data class ItemOrderTrackingStepState(
    val title: UiText = UiText.LiteralText(""),
    val date: String? = null,
    val description: AnnotatedString? = null,
    val icon: Icon,
    val color: Color = Color(ColorPalette.getColorD().toULong()),
    val isError: Boolean = false,
    val link: UIOrderTrackingLink? = null
)
