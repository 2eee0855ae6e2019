/*
 * Builds light and dark Material 3 colour schemes from ColorPalette's Long values and wraps the
 * content in MaterialTheme with the one isDarkTheme picks, which follows the system setting unless
 * the caller passes it. The light scheme sets only the primary and error roles, so every other
 * role keeps lightColorScheme's defaults, while the dark scheme sets nearly every role. The
 * composable also holds the host view's keepScreenOn flag for as long as it stays in composition.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import app.ui.theme.ColorPalette as P

/**
 * Reinterprets the Long's bits as a ULong and hands them to Color's value constructor unchanged,
 * so the palette values must already be in the layout that constructor expects.
 */
private fun c(argb: Long) = Color(argb.toULong())

/** Light: the brand pink and the error red of ColorPalette. */
private val lightColors = lightColorScheme(
    primary = c(P.getColorCapA()),
    onPrimary = c(P.getColorCapB()),
    primaryContainer = c(P.getColorCapC()),
    onPrimaryContainer = c(P.getColorCapD()),
    error = c(P.getColorCapI()),
    onError = c(P.getColorCapJ()),
)

/** Dark: ColorPalette's colorL0..colorCapL0, in the order of a Material 3 dark scheme. */
private val darkColors = darkColorScheme(
    primary = c(P.getColorL0()),
    onPrimary = c(P.getColorM0()),
    primaryContainer = c(P.getColorN0()),
    onPrimaryContainer = c(P.getColorO0()),
    error = c(P.getColorP0()),
    onError = c(P.getColorQ0()),
    errorContainer = c(P.getColorR0()),
    onErrorContainer = c(P.getColorS0()),
    background = c(P.getColorT0()),
    onBackground = c(P.getColorU0()),
    surface = c(P.getColorV0()),
    onSurface = c(P.getColorW0()),
    surfaceVariant = c(P.getColorX0()),
    onSurfaceVariant = c(P.getColorY0()),
    outline = c(P.getColorZ0()),
    outlineVariant = c(P.getColorCapA0()),
    scrim = c(P.getColorCapB0()),
    inverseSurface = c(P.getColorCapC0()),
    inverseOnSurface = c(P.getColorCapD0()),
    inversePrimary = c(P.getColorCapE0()),
    surfaceDim = c(P.getColorCapF0()),
    surfaceBright = c(P.getColorCapG0()),
    surfaceContainerLowest = c(P.getColorCapH0()),
    surfaceContainerLow = c(P.getColorCapI0()),
    surfaceContainer = c(P.getColorCapJ0()),
    surfaceContainerHigh = c(P.getColorCapK0()),
    surfaceContainerHighest = c(P.getColorCapL0()),
)

/**
 * The app's Material theme; keepScreenOn keeps the screen on while the content shows.
 */
@Composable
fun AppTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    keepScreenOn: Boolean = false,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    // Keyed on the view and the flag, so toggling keepScreenOn disposes the old effect before the
    // new one sets the view again.
    DisposableEffect(view, keepScreenOn) {
        view.keepScreenOn = keepScreenOn
        // Leaving composition writes false, not whatever the view held before this effect ran.
        onDispose { view.keepScreenOn = false }
    }
    // Both schemes are top-level vals, so switching modes swaps between two fixed instances
    // instead of building a scheme on each recomposition.
    MaterialTheme(colorScheme = if (isDarkTheme) darkColors else lightColors, content = content)
}
