/*
 * Implements PaymentDataSource by wrapping each PaymentsApi call with the base class's
 * executeForData or executeRaw and turning the outcome into an Either. Choosing a method, with or
 * without an agreement, goes through one summary update call.
 */
package app.payment2.data

import app.checkout.remote.PaymentsApi
import app.net.ApiResponseRepository
import paymentdata.PaymentDataSource

/**
 * PaymentDataSource over PaymentsApi. The method (and card agreement) is chosen through the
 * payment summary's PUT; a card number that the server accepts has installments to load.
 */
class PaymentRepositoryImpl(private val paymentsApi: PaymentsApi) : ApiResponseRepository(), PaymentDataSource {

    override suspend fun getPaymentsData(ignoreDefaultSelection: Boolean) =
        executeForData { paymentsApi.getPaymentsData(ignoreDefaultSelection) }.toEither()

    override suspend fun getAgreementPaymentsData(paymentMethod: String, agreementId: String) =
        executeForData { paymentsApi.updatePaymentSummary(paymentMethod, agreementId) }.toEither()

    /**
     * Same as postPaymentMethod: both send the method with an empty agreement id.
     */
    override suspend fun putPaymentMethod(paymentMethod: String) = getAgreementPaymentsData(paymentMethod, "")

    override suspend fun postPaymentMethod(paymentMethod: String) = getAgreementPaymentsData(paymentMethod, "")

    /**
     * The response body is ignored; success maps to true and a failure stays on the error side.
     */
    override suspend fun hasInstallments(cardNumber: String) =
        executeRaw { paymentsApi.postCardNumber(cardNumber) }.map { true }.toEither()

    /**
     * Always passes true to the API.
     */
    override suspend fun getInstallments() =
        executeForData { paymentsApi.getInstallments(true) }.toEither()

    /**
     * Discards the body and yields Unit on success.
     */
    override suspend fun postSelectedPaymentMethod(installmentId: String) =
        executeRaw { paymentsApi.selectInstallment(installmentId) }.map { }.toEither()
}
