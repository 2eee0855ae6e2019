package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of the in-app messaging form screens. */
object Dimensions {
    object Padding {
        val medium: Dp = 16.dp
        val large: Dp = 24.dp
    }
}
