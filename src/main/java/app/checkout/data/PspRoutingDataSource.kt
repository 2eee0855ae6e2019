/*
 * Sends each payment-data and routing request to one of two injected data sources, chosen by the
 * PSP value, and returns that source's result unchanged. Because it implements the same interface
 * it delegates to, callers can use it in place of a single provider.
 */
package app.checkout.data

import arrow.core.Either
import app.datasource.CheckoutApiDataSource as PspDataSource
import payment4.CardDetails
import payment4.CardDetails.CardDetailsBuilder
import com.norsania.remote.model.checkout.psp.PSP
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import app.errors.ApiError

class PspRoutingDataSource(
    private val adyenCheckoutApiDataSource: PspDataSource,
    private val malgaCheckoutApiDataSource: PspDataSource
) : PspDataSource {

    override suspend fun requestPaymentData(
        paymentData: CardDetailsBuilder,
        psp: PSP
    ): CardDetailsBuilder = when (psp) {
        PSP.MALGA -> {
            malgaCheckoutApiDataSource.requestPaymentData(paymentData, psp)
        }

        PSP.ADYEN -> {
            adyenCheckoutApiDataSource.requestPaymentData(paymentData, psp)
        }
    }

    /**
     * The provider is picked from the PSP inside the key response, so the key decides which source
     * routes the card.
     */
    override suspend fun requestPspRouting(
        card: CardDetails,
        pspKey: PspKeyRemote
    ): Either<ApiError, String> =
        when (pspKey.psp) {
            PSP.MALGA -> {
                malgaCheckoutApiDataSource.requestPspRouting(card, pspKey)
            }
            PSP.ADYEN -> {
                adyenCheckoutApiDataSource.requestPspRouting(card, pspKey)
            }
        }
}
