package app.search3

import app.destination.NavigationTarget
import events.UiEvent

/** One-off events of the product search results screen. */
sealed class ProductSearchEvent : UiEvent {
    /** Open where a chosen product's deeplink leads. */
    data class Navigate(val target: NavigationTarget) : ProductSearchEvent()
}
