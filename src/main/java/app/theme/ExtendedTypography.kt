package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** Text styles of the in-app messaging screens, taken from the Material type scale. */
@Immutable
data class ExtendedTypography(
    /** Body text (form options). */
    val body: TextStyle,
)

val MaterialTheme.extendedTypography: ExtendedTypography
    @Composable
    @ReadOnlyComposable
    get() = ExtendedTypography(body = typography.bodyLarge)
