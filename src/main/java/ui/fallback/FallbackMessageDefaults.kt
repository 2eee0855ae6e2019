/*
 * Both functions read MaterialTheme, so they are composable and must be called during composition;
 * each call builds its value again from the current theme.
 */
package ui.fallback

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Default colours and text style of the fallback banner, from the Material theme. */
internal object FallbackMessageDefaults {

    /**
     * The surface-variant pair sets the banner apart from the plain surface; the leave button
     * keeps the elevated button defaults.
     */
    @Composable
    fun colors(): FallbackMessageColors = FallbackMessageColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        leaveButtonColors = ButtonDefaults.elevatedButtonColors(),
    )

    /**
     * A bold copy of labelLarge; the theme's own style is left as it is.
     */
    @Composable
    fun textStyle(): TextStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
}
