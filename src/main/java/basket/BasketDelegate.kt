package basket

import cart.events.BasketEvent

/**
 * An activity's add-to-basket entry (basket.nav.BasketEventHandler): product screens send the
 * product to add and get the basket's events back; the Hilt component gives one to each activity.
 */
interface BasketDelegate {
    fun refreshBasket()

    fun submitRequest(request: BasketParams)

    fun observeEvents(onEvent: (BasketEvent) -> Unit)
}
