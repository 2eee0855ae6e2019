package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Colours of the in-app messaging screens by role, taken from the Material colour scheme. */
@Immutable
data class AppColors(
    /** Behind a screen's content. */
    val screenBackground: Color,
)

val MaterialTheme.appColors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = AppColors(screenBackground = colorScheme.background)
