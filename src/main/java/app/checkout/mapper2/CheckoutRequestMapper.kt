package app.checkout.mapper2

import app.checkout.request.CardRequest
import app.checkout.request.PaymentRequest
import app.money.extractMonth
import app.money.extractYear
import app.rules.CheckoutPaymentMethod
import app.rules.CheckoutRequest
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import app.util.isTrue
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity

class CheckoutRequestMapper {

    private fun formatStartMonth(agreement: PaymentAgreementEntity): String {
        // Expiry is read in yyyy-MM form; a date that cannot be split leaves month or year as an
        // empty string.
        return agreement.expiredDate.extractMonth("yyyy-MM").orEmpty()
    }

    private fun formatEndMonth(agreement: PaymentAgreementEntity): String {
        return agreement.expiredDate.extractYear("yyyy-MM").orEmpty()
    }

    /**
     * Throws ClassCastException unless the checkout payment method is a CreditCardAgreement.
     */
    fun buildCreditCardAgreementRequest(
        selectedAgreement: PaymentAgreementEntity,
        checkoutRequest: CheckoutRequest
    ): CardRequest.Builder {
        return CardRequest.Builder()
            .holder(selectedAgreement.holder)
            .expirationMonth(formatStartMonth(selectedAgreement))
            .expirationYear(formatEndMonth(selectedAgreement))
            .agreementType((checkoutRequest.paymentMethod as CreditCardAgreement).agreementType)
            .pspName(selectedAgreement.pspName)
            .asAgreement()
            .cseKey(selectedAgreement.cseKey)
            .cseDate(selectedAgreement.cseDate)
            .agreementId(selectedAgreement.id)
            .bin(selectedAgreement.bin)
            .lastDigits(selectedAgreement.last)
            .cvvHidden(
                if (!selectedAgreement.cvvVisible.isTrue()) {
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
    ): PaymentRequest.Builder {

        return PaymentRequest.Builder()
            .apply {
                // Installment count and zip are set only when present, so absent values stay at
                // the builder's defaults.
                installments?.id?.let { installmentCount(it) }
                if (zip != null) {
                    zipCode(zip)
                }
                saveWallet(checkoutRequest.hasCheckedWallet())
            }

    }

    /**
     * Requires a NewCreditCard method, and substring throws if the card number has fewer than six
     * digits.
     */
    fun buildNewCreditCardRequest(
        checkoutRequest: CheckoutRequest
    ): CardRequest.Builder = (checkoutRequest.paymentMethod as NewCreditCard).let { request ->

        CardRequest.Builder()
            .holder(request.holder)
            .expirationMonth( request.month)
            .expirationYear(request.year)
            .cardNumber(request.cardNumber)
            .cvv(request.cvv)
            .bin(request.cardNumber.substring(0, 6))
            .lastDigits(request.cardNumber.takeLast(4))
            .saveCard( if (request.isSaveCreditCard) "1" else "0")
    }

    fun buildSolnenoRequest(
        checkoutRequest: CheckoutRequest
    ): PaymentRequest.Builder = (checkoutRequest.paymentMethod as CheckoutPaymentMethod.Solneno).let {
        // The document goes in the zip field and the CPF in the phone field; this mapping is
        // specific to Solneno.
        PaymentRequest.Builder().zipCode(it.document).phoneNumber(it.cpf)
        }

    fun buildPixRequest(
        checkoutRequest: CheckoutRequest
    ): PaymentRequest.Builder = PaymentRequest.Builder().zipCode((checkoutRequest.paymentMethod as CheckoutPaymentMethod.Pix).document)
}
