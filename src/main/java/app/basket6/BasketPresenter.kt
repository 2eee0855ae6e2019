/*
 * Drives the basket icon. start launches a collection of the basket observer, and each emitted
 * count is written back into the icon state held by stateHolder through renderState. Clicks send a
 * GoToBasket action through the BasketStore. Both paths run in the injected coroutine scope. Until
 * start is called, observeState keeps the default BasketIconState.
 */
package app.basket6

import app.basket8.ObserveBasket
import app.errors.ApiError
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.ui.UiStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.basket.BasketAction
import ui.basket.UIBasketIconState as BasketIconState

class BasketPresenter(
    private val getBasketItemsNumberUseCase: ObserveBasket,
    private val coroutineScope: CoroutineScope
) : BasketViewModel, CheckoutActions {

    private val stateHolder = UiStateHolder(BasketIconState())
    private val store = BasketStore()

    override fun start() = loadBasketItemsNumber()
    override fun observeBasket() = store.events

    override suspend fun setEventError(item: ApiError, enabled: Boolean, count: Int) =
        store.setEventError(item, enabled, count)

    override fun observeState() = stateHolder.state

    private fun loadBasketItemsNumber() {
        coroutineScope.launch {
            // Keeps the basket icon's item count in sync with the basket
            getBasketItemsNumberUseCase.observeBasket()
                .collect(BasketCountUpdater(this@BasketPresenter))
        }
    }

    override fun onBasketClicked() {
        // handleAction suspends, so the click is dispatched in a coroutine and onBasketClicked
        // returns at once.
        coroutineScope.launch {
            handleAction(BasketAction.GoToBasket.INSTANCE)
        }
    }


    suspend fun handleAction(action: BasketAction) = store.send(action)


    fun renderState(state: (BasketIconState) -> BasketIconState) {
        stateHolder.updateState(state)
    }

}
