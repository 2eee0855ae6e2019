package checkout.adyen

import app.datasource.CheckoutApiDataSource
import app.errors.ApiError
import arrow.core.left
import arrow.core.right
import com.norsania.remote.model.checkout.psp.PSP
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import payment4.CardDetails

/**
 * Adyen as payment provider: the routing token is the one Adyen's PSP key carries (a key without
 * one cannot route), and the card data goes with Adyen's fingerprint. No call of its own.
 */
class AdyenCheckoutApiDataSourceImpl(private val adyenMapper: AdyenMapper) : CheckoutApiDataSource {

    override suspend fun requestPaymentData(paymentData: CardDetails.CardDetailsBuilder, psp: PSP) =
        adyenMapper.toPaymentData(paymentData)

    override suspend fun requestPspRouting(card: CardDetails, pspKey: PspKeyRemote) =
        adyenMapper.toPspToken(pspKey)?.right() ?: ApiError.PspRoutingError.left()
}
