/*
 * Builds the request bodies for creating and paying a VTEX transaction, and reads the Pix result
 * back. buildCreateTransactionRequest turns the basket totals into cents. The resulting
 * VTEXTransactionRemote then feeds buildPaymentRequests for cards or buildPixPaymentRequests for
 * Pix. Both copy the amounts of the first payment of the first merchant transaction into a
 * one-element list. parsePixPayment decodes the authorization response, whose payload is itself a
 * JSON string, into a PixResult.
 */
package app.checkout.mapper2

import logging.Logger
import app.money.amountToCents
import app.rules.CardBrand
import app.rules.PaymentMethod as CheckoutPaymentMethod
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import app.rules.PaymentResult
import com.google.gson.Gson
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType
import com.norsania.remote.model.vtex.remote.VTEXPixPayload
import com.norsania.remote.model.vtex.remote.VTEXPixRemote
import com.norsania.remote.model.vtex.remote.VTEXTransactionRemote
import com.norsania.remote.model.vtex.request.VTEXCreateTransactionRequest
import com.norsania.remote.model.vtex.request.VTEXPaymentDataRequest
import com.norsania.remote.model.vtex.request.VTEXPaymentFieldsRequest
import com.norsania.remote.model.vtex.request.VTEXPaymentTransactionRequest
import org.json.JSONObject
import payment3.PaymentInstallmentEntity

class VTEXPaymentRequestMapper {

    /**
     * Only the first merchant transaction's name is used, and a missing id or merchant gives empty
     * strings instead of null.
     */
    private fun VTEXTransactionRemote.toPaymentTransactionRequest() = VTEXPaymentTransactionRequest(
        id = this.id.orEmpty(),
        merchantName = this.merchantTransactions.firstOrNull()?.merchantName.orEmpty()
    )

    /**
     * Only the two card methods carry a brand, and any other method yields null.
     */
    private fun CheckoutPaymentMethod.getPaymentDetails() = when(this) {
        is CreditCardAgreement -> this.type
        is NewCreditCard -> this.cardTypeSelected
        else -> null
    }

    /**
     * Agreements send the stored account id, CVV and first six BIN digits. New cards send holder,
     * full number, CVV and due date. Other methods send no fields at all.
     */
    private fun CheckoutPaymentMethod.buildPaymentFieldsRequest() = when (this) {
        is CreditCardAgreement -> { this.toCreditCardFieldsRequest() }
        is NewCreditCard -> { this.toNewCardFieldsRequest() }
        else -> null
    }

    private fun VTEXTransactionRemote.buildPaymentDataRequests(
        cardType: CardBrand?,
        paymentFieldsRequest: VTEXPaymentFieldsRequest?,
        installments: PaymentInstallmentEntity?
    ): List<VTEXPaymentDataRequest> {

        // A transaction with no merchant transaction or no payment sends 0 for both amounts
        // instead of failing.
        val paymentValue = this.merchantTransactions.firstOrNull()?.payments?.firstOrNull()?.value ?: 0
        val paymentReferenceValue = this.merchantTransactions.firstOrNull()?.payments?.firstOrNull()?.referenceValue ?: 0
        // A null card type still goes through the brand lookup, so the payment system id comes
        // from whatever that mapping returns for null (ANOTHER).
        val paymentSystem = (VTEXPaymentSystemType.entries.firstOrNull { it.name == cardType?.name } ?: VTEXPaymentSystemType.ANOTHER).id
        val paymentSystemTypeRequest = this.toPaymentTransactionRequest()
        // Without installments, the request asks for a single plan with interest rate 0.
        val installmentPlanNumber = installments?.id?.toInt() ?: 1
        val installmentsInterestRate = installments?.interestRate ?: 0

        return listOf(
            VTEXPaymentDataRequest(
                paymentSystem = paymentSystem,
                value = paymentValue,
                referenceValue = paymentReferenceValue,
                transaction = paymentSystemTypeRequest,
                fields = paymentFieldsRequest,
                installments = installmentPlanNumber,
                installmentsInterestRate = installmentsInterestRate
            )
        )
    }

    /**
     * take(6) sends the whole BIN when it is shorter than six characters.
     */
    private fun CreditCardAgreement.toCreditCardFieldsRequest(): VTEXPaymentFieldsRequest {
        return VTEXPaymentFieldsRequest(
            accountId = this.agreementId,
            validationCode = this.cvv,
            firstDigits = this.bin.take(6)
        )
    }

    /**
     * The due date keeps the month as given and the last two year digits, so month "07" and year
     * "2027" become "07/27".
     */
    private fun NewCreditCard.toNewCardFieldsRequest(): VTEXPaymentFieldsRequest {
        return VTEXPaymentFieldsRequest(
            holderName = this.holder,
            cardNumber = this.cardNumber,
            validationCode = this.cvv,
            dueDate = "${this.month}/" + this.year.takeLast(2)
        )
    }

    fun buildPaymentRequests(
        transaction: VTEXTransactionRemote,
        paymentMethod: CheckoutPaymentMethod,
        installments: PaymentInstallmentEntity?
    ): List<VTEXPaymentDataRequest> {

        return transaction.buildPaymentDataRequests(
            cardType = paymentMethod.getPaymentDetails(),
            paymentFieldsRequest = paymentMethod.buildPaymentFieldsRequest(),
            installments = installments
        )
    }

    /**
     * Uses the same amount and installment defaults as the card path, but the payment system is
     * fixed to PIX and no card fields are sent.
     */
    fun buildPixPaymentRequests(
        transaction: VTEXTransactionRemote,
        installments: PaymentInstallmentEntity?
    ): List<VTEXPaymentDataRequest> {
        val paymentValue = transaction.merchantTransactions.firstOrNull()?.payments?.firstOrNull()?.value ?: 0
        val paymentReferenceValue = transaction.merchantTransactions.firstOrNull()?.payments?.firstOrNull()?.referenceValue ?: 0
        val paymentSystem = VTEXPaymentSystemType.PIX.id
        val paymentSystemTypeRequest = transaction.toPaymentTransactionRequest()
        val installmentPlanNumber = installments?.id?.toInt() ?: 1
        val installmentsInterestRate = installments?.interestRate ?: 0

        return listOf(
            VTEXPaymentDataRequest(
                paymentSystem = paymentSystem,
                value = paymentValue,
                referenceValue = paymentReferenceValue,
                transaction = paymentSystemTypeRequest,
                installments = installmentPlanNumber,
                installmentsInterestRate = installmentsInterestRate
            )
        )
    }

    fun parsePixPayment(responseBody: String?, orderGroup: String, timestamp: Int): PaymentResult.PixResult? =
        try {

            // A null body yields null. Otherwise the body is parsed by JSONObject and
            // re-serialized before Gson binds it, so malformed JSON throws here and lands in the
            // catch.
            val pixRemote = responseBody?.let {
                Gson()
                    .fromJson(JSONObject(responseBody).toString(), VTEXPixRemote::class.java)
            }

            // Only the first authorization app is read. Its appPayload string gets the same
            // JSONObject-then-Gson decoding into VTEXPixPayload.
            pixRemote?.paymentAuthorizationAppCollection
                ?.firstOrNull()
                ?.appPayload
                ?.let { payload ->

                    val pixInfo = Gson()
                        .fromJson(JSONObject(payload).toString(), VTEXPixPayload::class.java)

                    PaymentResult.PixResult(
                        paymentId = pixInfo.paymentId,
                        orderGroup = orderGroup,
                        numSellers = timestamp,
                        transactionId = pixInfo.transactionId,
                        url = pixInfo.qrCode,
                        qrCode = pixInfo.code,
                        businessType = BusinessType.MARKETPLACE
                    )
                }

        } catch (e:Throwable) {
            // Every Throwable is logged and turned into null, so callers see a failure and a
            // response without a payload the same way.
            Logger.d(e)
            null
        }

    fun buildCreateTransactionRequest(
        basketId: String,
        paymentMethod: CheckoutPaymentMethod?,
        valueToPay: Double?,
        grandTotal: Double?,
        installments: PaymentInstallmentEntity?
    ): VTEXCreateTransactionRequest {

        val total = grandTotal.amountToCents()
        val amountToPay = valueToPay.amountToCents()
        // Personal data is saved only for a new card whose save flag is set; agreements and other
        // methods are never saved.
        val shouldSaveToWallet = paymentMethod is NewCreditCard && paymentMethod.saveCreditCard
        val interestRate = installments?.interestRate ?: 0
        // value carries the grand total and referenceValue the amount to pay, both in cents, and
        // the interest rate defaults to 0.
        return VTEXCreateTransactionRequest(
            referenceId = basketId,
            savePersonalData = shouldSaveToWallet,
            value = total,
            referenceValue = amountToPay,
            interestValue = interestRate
        )
    }
}
