/*
 * Holds the colors the fallback dialog uses: the bar background, the title text color and the
 * leave button colors.
 */
package ui.fallback

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ButtonColors

internal data class FallbackMessageColors(
    val containerColor: Color,
    val contentColor: Color,
    val leaveButtonColors: ButtonColors,
)
