/*
 * Combines a remote payment service with a local store. fetchPaymentPromotions fetches promotions
 * remotely, maps them and writes them to the store. getLocalPayments reads the store's map and
 * converts its keys to PaymentMethod.
 */
package app.payment.repository

import app.checkout.mapper.PaymentPromotionsMapper
import app.model.enums.PaymentMethod
import payment.api.PaymentService
import arrow.core.raise.either
import com.norsania.remote.model.checkout.payments.promotions.PaymentPromotionsRemote
import preferences.ProductApi

class PaymentRepository constructor(
    private val paymentApiDataSource: PaymentService,
    private val paymentLocalDataSource: ProductApi,
    private val mapper: PaymentPromotionsMapper
) {
    suspend fun getLocalPayments(): Map<PaymentMethod?, String> {
        // If two keys resolve to the same method, mapKeys keeps the later entry's value.
        @Suppress("UNCHECKED_CAST")
        return (paymentLocalDataSource.fetchFilters() as Map<String, String>)
            .mapKeys { entry -> PaymentMethod.find(entry.key) }
    }

    suspend fun fetchPaymentPromotions(
         promotionCode: String?,code:String?=null
    ) = either {
        // On a Left, bind leaves the either block at once, so nothing is written locally.
        val remoteEntities: PaymentPromotionsRemote =
            paymentApiDataSource.fetchPayment(promotionCode,code).toEither().bind()
        val pair=mapper.mapPromotions(remoteEntities)
          paymentLocalDataSource.updateFilters(pair)
    }

}
