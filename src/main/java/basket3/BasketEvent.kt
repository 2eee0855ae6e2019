package basket3

import events.UiEvent

/**
 * One-shot events of the basket screen: a navigation to a destination, or the notice that the
 * basket is empty when checkout is asked for.
 */
sealed interface BasketEvent : UiEvent {
    data class Navigate(val destination: BasketNavigation) : BasketEvent

    data object EmptyBasket : BasketEvent
}
