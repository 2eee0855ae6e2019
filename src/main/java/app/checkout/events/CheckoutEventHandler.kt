package app.checkout.events

import app.checkout.state.PaymentRequest
import app.errors.ApiError
import events.UiEvent
import kotlinx.coroutines.flow.Flow

/**
 * A checkout delegate's events (app.checkout.address.AddressSelectionViewModel): the screen
 * collects them from createCheckoutFlow; requests and errors are sent into it.
 */
interface CheckoutEventHandler {
    fun createCheckoutFlow(): Flow<UiEvent>

    suspend fun dispatchAction(request: PaymentRequest)

    suspend fun handleError(error: ApiError)
}
