package cart.events

import events.BaseUiEvent

/** The add-to-basket flow's screen state (CartCoordinator): loading while a cart is replaced. */
data class CartState(override val isLoading: Boolean = false) : BaseUiEvent()
