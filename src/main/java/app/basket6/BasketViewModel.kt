package app.basket6

import events.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ui.basket.UIBasketIconState

/**
 * The action bar's basket icon (BasketPresenter): its item count and the open-basket event of a
 * click on it (cart.CartIconPresenter binds the view).
 */
interface BasketViewModel {
    fun start()

    fun observeBasket(): Flow<UiEvent>

    fun observeState(): StateFlow<UIBasketIconState>

    fun onBasketClicked()
}
