/*
 * Implements PaymentService by fetching payment promotions inside CallExecutor.execute.
 */
package app.payment2

import app.checkout.remote.PaymentPromotionsApi
import app.net.CallExecutor
import com.norsania.remote.model.checkout.payments.promotions.PaymentPromotionsRemote
import payment.api.PaymentService
import result.Result2

class PaymentRepository(
    private val paymentApi: PaymentPromotionsApi,
) : CallExecutor(), PaymentService {

    override suspend fun fetchPayment(
        platformId: String,
        promotionId: String?
    ): Result2<PaymentPromotionsRemote> {
        return execute {
            // A non-null promotionId selects the basket lookup with that id, and null falls back
            // to the platform lookup.
            promotionId?.let { paymentApi.getPromotionsByBasket(platformId, it) } ?: paymentApi.getPromotionsByPlatform(platformId)
        }
    }
}
