package app.checkout.events

import app.checkout.state.PaymentRequest
import app.errors.ApiError
import app.ui.BasketStore
import com.norsania.br.R
import events.UiEvent
import kotlinx.coroutines.flow.Flow

/** [CheckoutEventHandler] over one event store; an error shows with the default title. */
class CheckoutEventDelegate : CheckoutEventHandler {

    private val store = BasketStore()

    override fun createCheckoutFlow(): Flow<UiEvent> = store.events

    override suspend fun dispatchAction(request: PaymentRequest) = store.send(request)

    override suspend fun handleError(error: ApiError) = store.setEventError(error, false, R.string.error)
}
