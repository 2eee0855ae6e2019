/*
 * Holds the title, styled message and optional button shown by PremiumBasketBanner.
 */
package app.basket.banner

import androidx.compose.ui.text.AnnotatedString
import app.buttons.NorsaniaButtonState
import ui.graphics.UiText

data class PremiumBasketBannerState(
    val title: UiText,
    val message: AnnotatedString,
    val button: NorsaniaButtonState?,
)
