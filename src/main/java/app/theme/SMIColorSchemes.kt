/*
 * Pairs light and dark ColorTokens with the SMIBrandingTokens built from them, and hands back one
 * set or the other according to a dark flag. Unless the branding tokens are passed in, each set is
 * derived from its colour set through the ColorTokens constructor, so overriding the colours alone
 * restyles every token group. defaultColorSchemes instead fills both modes with the same
 * composable default calls.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/**
 * Contains light and dark [ColorTokens] and the [SMIBrandingTokens] generated from them.
 */
internal data class SMIColorSchemes(
    val lightColorTokens: ColorTokens = ColorTokens.defaultLightColorTokens(),
    val darkColorTokens: ColorTokens = ColorTokens.defaultDarkColorTokens(),
    val lightBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(lightColorTokens),
    val darkBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(darkColorTokens)
) {

    fun colorTokens(dark: Boolean) = when (dark) {
        true -> darkColorTokens
        false -> lightColorTokens
    }

    fun brandingTokens(dark: Boolean) = when (dark) {
        true -> darkBrandingTokens
        false -> lightBrandingTokens
    }

    internal companion object {

        /**
         * The fallback used when no value is provided is the light branding set of a scheme built
         * entirely from default colours.
         */
        val localColorSchemes = compositionLocalOf { SMIColorSchemes().lightBrandingTokens }

        @Composable
        fun defaultColorSchemes() = SMIColorSchemes(
            ColorTokens.defaultColorTokens(),
            ColorTokens.defaultColorTokens(),
            SMIBrandingTokens.defaultBrandingTokens(),
            SMIBrandingTokens.defaultBrandingTokens()
        )
    }
}
