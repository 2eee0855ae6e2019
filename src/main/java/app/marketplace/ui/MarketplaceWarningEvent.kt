package app.marketplace.ui

import events.UiEvent

/**
 * The user's answer in the marketplace warning dialog, sent back by CartChoiceViewModel after the
 * basket was refreshed and the choice tracked.
 */
sealed interface MarketplaceWarningEvent : UiEvent {
    data object CreateNewCart : MarketplaceWarningEvent

    data object FinishCart : MarketplaceWarningEvent
}
