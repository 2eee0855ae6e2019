package app.payment2

import app.checkout.remote.PaymentPromotionsApi
import app.net.CallExecutor
import app.payment.service.PaymentService
import app.payment.model.PaymentResult

class PaymentRepository(
    private val paymentApi: PaymentPromotionsApi,
) : CallExecutor(), PaymentService {

    override suspend fun fetchPayment(
        platformId: String,
        promotionId: String?
    ): PaymentResult? {
        return executeCall {
            // A non-null promotionId queries by basket, and null falls back to the platform
            // lookup. A null result from the basket call also triggers that fallback.
            promotionId?.let { paymentApi.getPromotionsByBasket(platformId, it) } ?: paymentApi.getPromotionsByPlatform(platformId)
        }
    }
}
