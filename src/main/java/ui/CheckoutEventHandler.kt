package ui

import app.checkout.pix2.UIPixPaymentState
import app.checkout.state.PaymentRequest
import app.errors.ApiError
import events.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The checkout Pix payment's own events and state (PixCheckoutViewModel): the events it sends the
 * screen, its UI state, and how it sends a request or an error and changes its state.
 */
interface CheckoutEventHandler {
    fun providePixFlow(): Flow<UiEvent>

    fun provideUiState(): StateFlow<UIPixPaymentState>

    suspend fun submitPayment(request: PaymentRequest)

    fun updateState(state: (UIPixPaymentState) -> UIPixPaymentState)

    suspend fun handleError(error: ApiError, silent: Boolean, code: Int)
}
