package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's colours under the names the screens read (MaterialTheme.themeColors.background). */
class ThemeColors(
    val background: Color,
    /** A filter chip's elevation while disabled (the chips' enabled elevation is 2 dp). */
    val chipDisabledElevation: Dp = 0.dp,
    /** A filter section title's padding, on both axes. */
    val titlePadding: Dp = 8.dp,
    /** The vertical padding of a row of filter chips. */
    val chipRowPadding: Dp = 8.dp,
)

val MaterialTheme.themeColors: ThemeColors
    @Composable
    @ReadOnlyComposable
    get() = ThemeColors(background = colorScheme.background)
