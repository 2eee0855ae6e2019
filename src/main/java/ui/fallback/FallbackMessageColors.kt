package ui.fallback

import androidx.compose.ui.graphics.Color
import k1.q0_2

/**
 * Colors for the fallback banner: background, text, and leave button.
 */
internal data class FallbackMessageColors(
    val containerColor: Color,
    val contentColor: Color,
    val leaveButtonColors: q0_2,
)
