package checkout.navigation

import events.UiEvent

/** What the first-time buyer's address step asks its fragment to do: open [target]. */
sealed interface CheckoutNavigationEvent : UiEvent {
    data class Navigate(val target: CheckoutNavigationTarget) : CheckoutNavigationEvent
}
