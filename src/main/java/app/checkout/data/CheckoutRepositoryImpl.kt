package app.checkout.data

import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import app.checkout.remote.CheckoutApi
import app.datasource.CheckoutDataSource
import app.datasource.CheckoutApiDataSource as PspDataSource
import app.checkout7.CheckoutFormMapper
import payment4.CardDetails
import payment4.CardDetails.CardDetailsBuilder
import payment4.PaymentRequest.PaymentRequestBuilder
import com.norsania.remote.model.checkout.psp.PSP
import app.errors.ApiError
import app.net.ApiResponseRepository

class CheckoutRepositoryImpl(
    private val checkoutApi: CheckoutApi,
    private val thirdPartyApiDataSource: PspDataSource,
    private val checkoutMapper: CheckoutFormMapper
) : ApiResponseRepository(), CheckoutDataSource {

    private suspend fun submitRequest(hashMap: Map<String, String>) =
        executeForData { checkoutApi.postCheckout(hashMap) }.toEither()

    override suspend fun getPrivacyVersion() =
        executeForData { checkoutApi.getPrivacyVersion() }.toEither()

    suspend fun requestPspKey(
        paymentIntentId: String,
        saveCreditCard: String,
        pspList: String?
    ) =
        executeForData { checkoutApi.getPspKey(paymentIntentId, saveCreditCard, pspList) }.toEither()

    override suspend fun checkAsyncPayment(pspReference: String) =
        executeForData { checkoutApi.checkAsyncPayment(pspReference) }.toEither()

    /**
     * Returns the routed PSP with its routing data; on a routing failure it retries with the
     * failing PSP added to the list.
     */
    suspend fun requestCheckout(
        paymentIntentId: String,
        card: CardDetails,
        pspList: List<PSP>? = null
    ): Either<ApiError, Pair<PSP, String>> {
        // A missing save-card flag is sent as "0" so the key request always carries one.
        val saveCreditCard = card.requestSaveCard ?: "0"
        // PSP values are joined with commas, e.g. [ADYEN, MALGA] becomes "ADYEN,MALGA"; null
        // leaves the filter out entirely.
        val pspString: String? = pspList?.joinToString(",", transform = { it.value })

        // A failed key request is returned as is, with no retry.
        val pspKeyResponse = when (val pspKeyResult = requestPspKey(paymentIntentId, saveCreditCard, pspString)) {
            is Either.Right -> pspKeyResult.value
            is Either.Left -> return pspKeyResult
        }

        return when (val pspRoutingResult = thirdPartyApiDataSource.requestPspRouting(
            card,
            pspKeyResponse
        )) {
            is Either.Right -> (pspKeyResponse.psp to pspRoutingResult.value).right()
            is Either.Left -> {
                // Gives up once the routed PSP was already among the requested ones, otherwise asks again
                if (pspList != null && pspList.contains(pspKeyResponse.psp))
                    // Recursion ends here: each retry passes a non-null list holding every routed
                    // PSP so far, so a repeat of any of them stops the loop.
                    ApiError.PspRoutingError.left()
                else
                    requestCheckout(paymentIntentId, card, pspList.orEmpty() + pspKeyResponse.psp)
            }
        }
    }

    override suspend fun checkout(
        paymentIntentId: String,
        request: PaymentRequestBuilder,
        paymentData: CardDetailsBuilder
    ) = either {
        val card = paymentData.build()

        // Starts with no PSP list, so the first key request is unfiltered.
        val (psp, pspRoutingData) = requestCheckout(
            paymentIntentId = paymentIntentId,
            card = card
        ).bind()

        val checkoutRequestData = checkoutMapper.buildWithPsp(request, paymentData, pspRoutingData, psp.value)
        submitRequest(checkoutRequestData).bind()
    }

    override suspend fun submitPayment(request: PaymentRequestBuilder) =
        submitRequest(checkoutMapper.buildForm(request))

    override suspend fun requestPspCheckout(
        request: PaymentRequestBuilder,
        paymentData: CardDetailsBuilder
    ) = either {
        val psp = checkoutMapper.toPsp(paymentData.pspName)

        // Unlike routing, this call returns plain data, so its failures are not turned into a Left
        // here.
        val pspData = thirdPartyApiDataSource.requestPaymentData(
            paymentData,
            psp
        )

        val checkoutRequestData = checkoutMapper.buildForm(request, pspData)
        submitRequest(checkoutRequestData).bind()
    }
}
