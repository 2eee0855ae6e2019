package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Text and background colours of the in-app messaging screens, taken from the Material colour scheme. */
@Immutable
data class ExtendedColors(val palette: Palette) {
    @Immutable
    data class Palette(
        /** Primary text (titles, labels). */
        val text1: Color,
        /** Secondary text (hints). */
        val text2: Color,
        val background: Color,
    )
}

val MaterialTheme.extendedColors: ExtendedColors
    @Composable
    @ReadOnlyComposable
    get() = ExtendedColors(
        ExtendedColors.Palette(
            text1 = colorScheme.onSurface,
            text2 = colorScheme.onSurfaceVariant,
            background = colorScheme.surface,
        ),
    )
