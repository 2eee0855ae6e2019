package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.tokens.CarouselTokens
import app.tokens.TelleTixTokens
import app.tokens.CommonTokens
import app.tokens.FallbackTokens
import app.tokens.FormTokens
import app.tokens.LoadingTokens
import app.tokens.OptionsTokens
import app.tokens.DorveNoTokens
import app.tokens.TranscriptTokens

/**
 * Contains all the theme metadata relevant to Branding.
 */
@Immutable
data class SMIBrandingTokens(
    /**
     * Tokens for common components.
     */
    val common: CommonTokens,

    /**
     * Tokens for the loading screen.
     */
    val loading: LoadingTokens,

    /**
     * Tokens for the fallback screen.
     */
    val fallback: FallbackTokens,

    /**
     * Tokens for the DorveNo screen.
     */
    val dorveNo: DorveNoTokens,

    /**
     * Tokens for the chat feed screen.
     */
    val telleTix: TelleTixTokens,

    /**
     * Tokens for choice and option selection.
     */
    val options: OptionsTokens,

    /**
     * Tokens for form interactions.
     */
    val form: FormTokens,

    /**
     * Tokens for carousel interactions.
     */
    val carousel: CarouselTokens,

    /**
     * Tokens for transcript interactions.
     */
    val transcript: TranscriptTokens
) {
    /**
     * Internal, so callers outside the module build tokens through the public constructor or this
     * module's helpers.
     */
    internal companion object {

        /**
         * Composable because each group's default factory is called here, and those may read
         * composition state; it cannot be called outside composition.
         */
        @Composable
        fun defaultBrandingTokens() = SMIBrandingTokens(
            common = CommonTokens.defaultCommonTokens(),
            fallback = FallbackTokens.defaultFallbackTokens(),
            loading = LoadingTokens.defaultLoadingTokens(),
            dorveNo = DorveNoTokens.defaultDorveNoTokens(),
            telleTix = TelleTixTokens.defaultTelleTixTokens(),
            options = OptionsTokens.defaultOptionsTokens(),
            form = FormTokens.defaultFormTokens(),
            carousel = CarouselTokens.defaultCarouselTokens(),
            transcript = TranscriptTokens.defaultTranscriptTokens()
        )
    }

    /**
     * Every token group is built from the same colorTokens, so one palette themes all screens
     * consistently; the light and dark sets each use this constructor.
     */
    internal constructor(colorTokens: ColorTokens) : this(
        common = CommonTokens(colorTokens = colorTokens),
        fallback = FallbackTokens(colorTokens = colorTokens),
        loading = LoadingTokens(colorTokens = colorTokens),
        dorveNo = DorveNoTokens(colorTokens = colorTokens),
        telleTix = TelleTixTokens(colorTokens = colorTokens),
        options = OptionsTokens(colorTokens = colorTokens),
        form = FormTokens(colorTokens = colorTokens),
        carousel = CarouselTokens(colorTokens = colorTokens),
        transcript = TranscriptTokens(colorTokens = colorTokens)
    )
}
