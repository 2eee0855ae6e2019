/*
 * Coordinates adding a product to the basket and turns each outcome into a BasketEvent sent
 * through a BasketStore, with a CartState holder that tracks only the loading flag here. bind
 * stores the request and launches processRequest, which calls addItem; on success it looks up the
 * product with removeVoucher, tracks analytics and sends a confirmation, and on failure it tracks
 * the error and passes it to handleEvent, which maps conflict, message and other errors to
 * separate events. onStart checks getTotal before anything is added. navigate reacts to two route
 * strings, and the create-new-cart route calls getMyCart and then replays the last bound request.
 */
package app.basket7

import app.analytics.BasketAnalytics
import app.basket8.AddBasketItem
import app.basket8.GetBasketTotal
import app.basket8.GetMyCart
import app.basket8.RemoveVoucher
import app.errors.ApiError
import app.errors.BasketError
import basket.BasketParams
import app.productvariant.ConfirmationMessageMapper
import arrow.core.Either
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.ui.UiStateHolder
import cart.events.BasketEvent
import cart.events.CartState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CartCoordinator(
    private val isEmptyBasketUseCase: GetBasketTotal,
    private val removeCartUseCase: GetMyCart,
    private val addProductToBasketUseCase: AddBasketItem,
    private val getBasketProductUseCase: RemoveVoucher,
    private val confirmationMapper: ConfirmationMessageMapper,
    private val analytics: BasketAnalytics,
    private val coroutineScope: CoroutineScope
) : ViewController, CheckoutActions {

    private val stateHolder = UiStateHolder(CartState())
    private val eventChannel = BasketStore()
    
    /**
     * Holds the last request given to bind, so resetAndProcessCart can run it again; it stays null
     * until bind is first called.
     */
    private var currentRequest: BasketParams? = null

    override suspend fun setEventError(error: ApiError, showDialog: Boolean, requestCode: Int) =
        eventChannel.setEventError(error, showDialog, requestCode)

    /**
     * Every event passed to dispatchAction reaches observers through this stream.
     */
    override fun getRouter() = eventChannel.events

    override fun onStart() {
        coroutineScope.launch {
            // A non-empty basket on start is reported as a conflict with isFromTorrotia set to
            // true, not as an empty-basket event.
            val isEmpty = isEmptyBasketUseCase.getTotal()
            if (!isEmpty) {
                handleEvent(BasketError.BasketConflictError(isTorrotia = true))
            } else {
                dispatchAction(BasketEvent.IsEmptyBasket)
            }
        }
    }

    override fun bind(request: BasketParams) {
        // The request is stored synchronously before the launch, so a later navigate call sees it
        // even while the first add is still in flight.
        currentRequest = request
        coroutineScope.launch {
            processRequest(request)
        }
    }

    override fun navigate(route: String?) {
        coroutineScope.launch {
            // A null route or any other string matches neither branch, so nothing is sent.
            when (route) {
                "selected_create_new_cart" -> resetAndProcessCart()
                "selected_finish_cart" -> resetCart()
            }
        }
    }

    private suspend fun processRequest(req: BasketParams) {
        when (val addResult = addProductToBasketUseCase.addItem(req)) {
            is Either.Right -> {
                val basketId = addResult.value
                // getOrNull turns a failed lookup into a null product, so analytics still runs and
                // the success event is still sent.
                val product = getBasketProductUseCase.removeVoucher(req.productId).getOrNull()

                analytics.trackAddToBasket(
                    businessType = req.businessType,
                    product = product,
                    origin = req.channel,
                    basketId = basketId
                )

                val message = confirmationMapper.buildConfirmation(req.businessType)
                dispatchAction(BasketEvent.AddProductSuccess(message))
            }
            is Either.Left -> {
                val error = addResult.value
                analytics.trackError(
                    businessType = req.businessType,
                    error = error
                )
                handleEvent(error)
            }
        }
    }

    /**
     * Runs in its own coroutine, so callers return before the event is sent. A BasketMessageError
     * is shown as a success with a warning, using the text from buildError, rather than as an
     * error.
     */
    private fun handleEvent(error: ApiError) {
        coroutineScope.launch {
            when (error) {
                is BasketError.BasketConflictError -> {
                    dispatchAction(BasketEvent.ShowBasketConflictPopup(error.isTorrotia, error.brandName))
                }
                is BasketError.BasketMessageError -> {
                    val message = confirmationMapper.buildError(error)
                    dispatchAction(BasketEvent.AddProductSuccessWithWarning(message))
                }
                else -> dispatchAction(BasketEvent.ShowError(error))
            }
        }
    }

    private suspend fun resetCart() {
        dispatchAction(BasketEvent.GoToBasket)
    }

    private suspend fun resetAndProcessCart() {
        // isLoading is set before getMyCart and cleared only after the replayed add or the
        // empty-basket event has been sent; the result of getMyCart is ignored.
        updateState {
            it.copy(isLoading = true)
        }
        removeCartUseCase.getMyCart()
        currentRequest?.let { processRequest(it) } ?: dispatchAction(BasketEvent.IsEmptyBasket)
        updateState {
            it.copy(isLoading = false)
        }
    }

    suspend fun dispatchAction(action: BasketEvent) = eventChannel.send(action)

    fun updateState(state: (CartState) -> CartState) =
        stateHolder.updateState(state)
}
