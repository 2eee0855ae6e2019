package app.checkout6

import api.ServiceApi
import app.rules.CardBrand

/**
 * Passes a null brand straight through to the service update; no default brand is chosen here.
 */
class PaymentUseCase(
    private val paymentRepository: ServiceApi
) {
    // Submits the selected payment method for checkout.
    suspend fun submitPayment(token: String, brand: CardBrand?) =
        paymentRepository.updateService(
            token,
            brand
        )
}
