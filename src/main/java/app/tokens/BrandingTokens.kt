package app.tokens

import androidx.compose.runtime.Composable
import app.theme.ColorTokens
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable

/** Branding of common components, built from the palette [colorTokens]. */
@Immutable
data class CommonTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultCommonTokens(): CommonTokens = CommonTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of the loading screen, built from the palette [colorTokens]. */
@Immutable
data class LoadingTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultLoadingTokens(): LoadingTokens = LoadingTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of the fallback screen, built from the palette [colorTokens]. */
@Immutable
data class FallbackTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultFallbackTokens(): FallbackTokens = FallbackTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of the pre-chat (DorveNo) screen, built from the palette [colorTokens]. */
@Immutable
data class DorveNoTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultDorveNoTokens(): DorveNoTokens = DorveNoTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of the chat feed screen, built from the palette [colorTokens]. */
@Immutable
data class TelleTixTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultTelleTixTokens(): TelleTixTokens = TelleTixTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of choice and option selection, built from the palette [colorTokens]. */
@Immutable
data class OptionsTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultOptionsTokens(): OptionsTokens = OptionsTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of form interactions, built from the palette [colorTokens]. */
@Immutable
data class FormTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultFormTokens(): FormTokens = FormTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of carousel interactions, built from the palette [colorTokens]. */
@Immutable
data class CarouselTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultCarouselTokens(): CarouselTokens = CarouselTokens(ColorTokens.defaultColorTokens())
    }
}

/** Branding of transcript interactions, built from the palette [colorTokens]. */
@Immutable
data class TranscriptTokens(val colorTokens: ColorTokens) {
    companion object {
        /** Built from the current Material theme's colours. */
        @Composable
        @ReadOnlyComposable
        fun defaultTranscriptTokens(): TranscriptTokens = TranscriptTokens(ColorTokens.defaultColorTokens())
    }
}
