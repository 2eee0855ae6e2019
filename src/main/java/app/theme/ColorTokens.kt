package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The colour palette the in-app messaging screens are branded from: a Material 3 colour scheme.
 */
@Immutable
data class ColorTokens(val colorScheme: ColorScheme) {
    companion object {
        /** Material 3's baseline light scheme. */
        fun defaultLightColorTokens(): ColorTokens = ColorTokens(lightColorScheme())

        /** Material 3's baseline dark scheme. */
        fun defaultDarkColorTokens(): ColorTokens = ColorTokens(darkColorScheme())

        /** The colour scheme of the app's current Material theme. */
        @Composable
        @ReadOnlyComposable
        fun defaultColorTokens(): ColorTokens = ColorTokens(MaterialTheme.colorScheme)
    }
}
