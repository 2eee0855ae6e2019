package app.datasource

import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.checkout.payments.pix.AsyncPaymentRemote
import com.norsania.remote.model.checkout.privacy.PrivacyVersionRemote
import payment4.CardDetails
import payment4.PaymentRequest

/**
 * The checkout calls (app.checkout.data.CheckoutRepositoryImpl): the privacy version, an async
 * payment's state, the checkout routed through a payment provider, a payment sent as it is, and a
 * payment whose card data the provider prepares.
 */
interface CheckoutDataSource {
    suspend fun getPrivacyVersion(): Either<ApiError, PrivacyVersionRemote>

    suspend fun checkAsyncPayment(pspReference: String): Either<ApiError, AsyncPaymentRemote>

    suspend fun checkout(
        paymentIntentId: String,
        request: PaymentRequest.PaymentRequestBuilder,
        paymentData: CardDetails.CardDetailsBuilder
    ): Either<ApiError, Any>

    suspend fun submitPayment(request: PaymentRequest.PaymentRequestBuilder): Either<ApiError, Any>

    suspend fun requestPspCheckout(
        request: PaymentRequest.PaymentRequestBuilder,
        paymentData: CardDetails.CardDetailsBuilder
    ): Either<ApiError, Any>
}
