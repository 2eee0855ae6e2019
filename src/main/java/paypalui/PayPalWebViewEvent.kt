package paypalui

import events.UiEvent

/** What PayPalWebViewModel asks its screen to do. */
sealed interface PayPalWebViewEvent : UiEvent {
    /** The payment ended on the shop's page [url]. */
    data class Redirect(val url: String) : PayPalWebViewEvent

    data object NavigateBack : PayPalWebViewEvent
}
