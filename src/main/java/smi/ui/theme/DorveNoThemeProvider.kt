package smi.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.navigator.Navigator
import app.theme.SMIColorSchemes

/**
 * The chat's theme: the UI client's colour schemes (its branding tokens for the system's light or
 * dark mode; the defaults without them), for [content]. No chat screen reads the [navigator].
 */
@Composable
internal fun DorveNoTheme(
    colors: SMIColorSchemes?,
    @Suppress("UNUSED_PARAMETER") navigator: Navigator?,
    content: @Composable () -> Unit,
) {
    val schemes = colors ?: SMIColorSchemes.defaultColorSchemes()
    CompositionLocalProvider(
        SMIColorSchemes.localColorSchemes provides schemes.brandingTokens(isSystemInDarkTheme()),
        content = content,
    )
}
