/*
 * Maps Material 3 scheme roles to the pre-chat form's branding colours; preChatTheme builds them
 * fresh from the current scheme on each read, so they follow whichever scheme is active.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Colours of the pre-chat form's title and menus, from the Material 3 colour scheme. */
@Immutable
data class PreChatTheme(val branding: Branding) {
    /**
     * The border uses primary and the disabled state uses outlineVariant, the same roles as the
     * checked and disabled checkbox colours in AppTheme.
     */
    @Immutable
    data class Branding(
        val dorvenoText: Color,
        val dorvenoBackground: Color,
        val dorvenoBorder: Color,
        val dorvenoDisabled: Color,
        val dorvenoError: Color,
    )
}

/**
 * Read-only composable, since it only reads MaterialTheme.colorScheme.
 */
val MaterialTheme.preChatTheme: PreChatTheme
    @Composable
    @ReadOnlyComposable
    get() = PreChatTheme(
        PreChatTheme.Branding(
            dorvenoText = colorScheme.onSurface,
            dorvenoBackground = colorScheme.surface,
            dorvenoBorder = colorScheme.primary,
            dorvenoDisabled = colorScheme.outlineVariant,
            dorvenoError = colorScheme.error,
        ),
    )
