package app.checkout6

import api.OrderApi
import app.rules.CheckoutRequest

/**
 * Holds no state; each call forwards the request unchanged to the order API.
 */
class CheckoutUseCase(
    private val checkoutRepository: OrderApi
) {
    // Submits checkout data to the checkout service.
    suspend fun submitCheckout(request: CheckoutRequest) =
        checkoutRepository.placeOrder(request)
}
