package app.datasource

import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.checkout.psp.PSP
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import payment4.CardDetails

/**
 * A payment provider's side of the checkout (Adyen, Malga; app.checkout.data.PspRoutingDataSource
 * picks one): the card's data made ready for the provider, and the provider's token for the card
 * under the basket's PSP key.
 */
interface CheckoutApiDataSource {
    suspend fun requestPaymentData(paymentData: CardDetails.CardDetailsBuilder, psp: PSP): CardDetails.CardDetailsBuilder

    suspend fun requestPspRouting(card: CardDetails, pspKey: PspKeyRemote): Either<ApiError, String>
}
