package premiumevent

import events.UiEvent

/** One-off events of the premium screen (PremiumBannerPresenter -> PremiumFragment). */
sealed interface PremiumUiEvent : UiEvent {
    /** The premium membership is in the basket: go to the basket. */
    data object Back : PremiumUiEvent

    /** Open the premium conditions. */
    data object PremiumConditions : PremiumUiEvent
}
