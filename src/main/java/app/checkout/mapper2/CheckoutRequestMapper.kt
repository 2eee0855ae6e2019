package app.checkout.mapper2

import payment4.CardDetails
import payment4.PaymentRequest
import app.money.DateUtils
import app.rules.PaymentMethod as CheckoutPaymentMethod
import app.rules.CheckoutRequest
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity

class CheckoutRequestMapper {

    private fun formatStartMonth(agreement: PaymentAgreementEntity): String {
        // Expiry is read in yyyy-MM form; a date that cannot be split leaves month or year as an
        // empty string.
        return DateUtils.formatMonth(agreement.expiredDate, "yyyy-MM").orEmpty()
    }

    private fun formatEndMonth(agreement: PaymentAgreementEntity): String {
        return DateUtils.formatYear(agreement.expiredDate, "yyyy-MM").orEmpty()
    }

    /**
     * Throws ClassCastException unless the checkout payment method is a CreditCardAgreement.
     */
    fun buildCreditCardAgreementRequest(
        selectedAgreement: PaymentAgreementEntity,
        checkoutRequest: CheckoutRequest
    ): CardDetails.CardDetailsBuilder {
        // The form builder's names: the stored card's CSE key travels as its PSP token, its CSE
        // date as the encrypted expiry, the agreement id as the card token.
        return CardDetails.CardDetailsBuilder()
            .setCardHolderName(selectedAgreement.holder)
            .setExpirationMonth(formatStartMonth(selectedAgreement))
            .setExpirationYear(formatEndMonth(selectedAgreement))
            .setPaymentType((checkoutRequest.paymentMethod as CreditCardAgreement).type?.name)
            .setPspName(selectedAgreement.pspName)
            .withDefaultFingerprint()
            .setPspToken(selectedAgreement.cseKey)
            .setEncryptedExpiry(selectedAgreement.cseDate)
            .setCardToken(selectedAgreement.id)
            .setCardBin(selectedAgreement.bin)
            .setCardLastFour(selectedAgreement.last)
            .setAgreementWithoutCvv(
                if (selectedAgreement.isCVVVisible != 1) {
                    "1"
                } else {
                    "0"
                }
            )
    }

    fun buildCommonRequest(
        checkoutRequest: CheckoutRequest,
        installments: PaymentInstallmentEntity?,
        zip: String?
    ): PaymentRequest.PaymentRequestBuilder {

        return PaymentRequest.PaymentRequestBuilder()
            .apply {
                // Installment count and the payment method (the card brand the caller passes) are
                // set only when present, so absent values stay at the builder's defaults.
                installments?.id?.let { setInstallments(it) }
                if (zip != null) {
                    setPaymentMethod(zip)
                }
                setWallet(checkoutRequest.hasCheckedWallet)
            }

    }

    /**
     * Requires a NewCreditCard method, and substring throws if the card number has fewer than six
     * digits.
     */
    fun buildNewCreditCardRequest(
        checkoutRequest: CheckoutRequest
    ): CardDetails.CardDetailsBuilder = (checkoutRequest.paymentMethod as NewCreditCard).let { request ->

        CardDetails.CardDetailsBuilder()
            .setCardHolderName(request.holder)
            .setExpirationMonth( request.month)
            .setExpirationYear(request.year)
            .setCardNumber(request.cardNumber)
            .setEncryptedCvv(request.cvv)
            .setCardBin(request.cardNumber.substring(0, 6))
            .setCardLastFour(request.cardNumber.takeLast(4))
            .setRequestSaveCard( if (request.saveCreditCard) "1" else "0")
    }

    fun buildSolnenoRequest(
        checkoutRequest: CheckoutRequest
    ): PaymentRequest.PaymentRequestBuilder = (checkoutRequest.paymentMethod as CheckoutPaymentMethod.Solneno).let {
        // The method's key goes as the payment method and the CPF as the payment CPF; this
        // mapping is specific to Solneno.
        PaymentRequest.PaymentRequestBuilder().setPaymentMethod(it.key).setCpf(it.cpf)
        }

    fun buildPixRequest(
        checkoutRequest: CheckoutRequest
    ): PaymentRequest.PaymentRequestBuilder = PaymentRequest.PaymentRequestBuilder().setPaymentMethod((checkoutRequest.paymentMethod as CheckoutPaymentMethod.Pix).key)
}
