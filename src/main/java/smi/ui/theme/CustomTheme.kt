/*
 * Builds the pre-chat text fields' colours from the current MaterialTheme colour scheme; each call
 * makes a new value and nothing is cached.
 */
package smi.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Colours of the pre-chat form's text fields, from the Material 3 colour scheme. */
@Immutable
data class CustomTheme(val colors: Colors) {
    @Immutable
    data class Colors(
        val text: Color,
        val background: Color,
        val accent: Color,
        val border: Color,
        val error: Color,
    )
}

/**
 * It is read-only because it only reads colorScheme. Border takes the scheme's outline and accent
 * its primary.
 */
@Composable
@ReadOnlyComposable
fun MaterialTheme.customTheme(): CustomTheme = CustomTheme(
    CustomTheme.Colors(
        text = colorScheme.onSurface,
        background = colorScheme.surface,
        accent = colorScheme.primary,
        border = colorScheme.outline,
        error = colorScheme.error,
    ),
)
