/*
 * Maps Material 3 scheme roles to the pre-chat form's checkbox colours; appTheme builds a new
 * AppTheme from the current scheme on each read.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Colours of the pre-chat form's checkboxes, from the Material 3 colour scheme. */
@Immutable
data class AppTheme(val formColors: FormColors) {
    @Immutable
    data class FormColors(
        val checkedColor: Color,
        val uncheckedColor: Color,
        val disabledColor: Color,
        val textColor: Color,
    )
}

/**
 * Read-only composable: it only reads the current scheme, so colours follow any theme change on
 * the next read.
 */
val MaterialTheme.appTheme: AppTheme
    @Composable
    @ReadOnlyComposable
    get() = AppTheme(
        AppTheme.FormColors(
            checkedColor = colorScheme.primary,
            uncheckedColor = colorScheme.onSurfaceVariant,
            disabledColor = colorScheme.outlineVariant,
            textColor = colorScheme.onSurface,
        ),
    )
