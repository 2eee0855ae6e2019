/*
 * DorveNoColors names the colour roles, and the dorveNoTheme extension fills them from
 * colorScheme. It builds a new value on every read, so the theme follows whichever scheme is in
 * effect.
 */
package smi.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Theme of the pre-chat and form screens: their colour roles, from the Material 3 colour scheme. */
@Immutable
data class DorveNoTheme(val colors: DorveNoColors)

@Immutable
data class DorveNoColors(
    val surface: Color,
    val background: Color,
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val backButtonContainer: Color,
    val backButtonContent: Color,
    val progressIndicator: Color,
    val progressTrack: Color,
)

/**
 * backButtonContainer and progressTrack both take surfaceVariant, and progressIndicator repeats
 * primary.
 */
val MaterialTheme.dorveNoTheme: DorveNoTheme
    /**
     * Reading colorScheme needs a composition, so only composables can read this property.
     */
    @Composable
    @ReadOnlyComposable
    get() = DorveNoTheme(
        DorveNoColors(
            surface = colorScheme.surface,
            background = colorScheme.background,
            primary = colorScheme.primary,
            onPrimary = colorScheme.onPrimary,
            secondary = colorScheme.secondary,
            onSecondary = colorScheme.onSecondary,
            backButtonContainer = colorScheme.surfaceVariant,
            backButtonContent = colorScheme.onSurfaceVariant,
            progressIndicator = colorScheme.primary,
            progressTrack = colorScheme.surfaceVariant,
        ),
    )
