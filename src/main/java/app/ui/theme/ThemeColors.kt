package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The theme's colours under the names the screens read (MaterialTheme.themeColors.background). */
class ThemeColors(val background: Color)

val MaterialTheme.themeColors: ThemeColors
    @Composable
    @ReadOnlyComposable
    get() = ThemeColors(background = colorScheme.background)
