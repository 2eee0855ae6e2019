package smi.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.navigator.Navigator
import app.theme.SMIColorSchemes

/** The navigator the UI client gives the chat's screens (none unless it gives one). */
internal val LocalNavigator = staticCompositionLocalOf<Navigator?> { null }

/**
 * The chat's theme: the UI client's colour schemes (its branding tokens for the system's light or
 * dark mode; the defaults without them) and its navigator, for [content].
 */
@Composable
internal fun DorveNoTheme(
    colors: SMIColorSchemes?,
    navigator: Navigator?,
    content: @Composable () -> Unit,
) {
    val schemes = colors ?: SMIColorSchemes.defaultColorSchemes()
    CompositionLocalProvider(
        SMIColorSchemes.localColorSchemes provides schemes.brandingTokens(isSystemInDarkTheme()),
        LocalNavigator provides navigator,
        content = content,
    )
}
