/*
 * Converts a saved card from the UI list, plus a typed CVV, into a credit card agreement payment,
 * either alone or wrapped in a checkout request.
 */
package checkout.mappers

import app.rules.CardBrand
import app.rules.CheckoutRequest
import app.rules.CreditCardAgreement
import app.rules.PaymentMethod
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod

class AgreementCardMapper {

    fun toCardWrapper(
        agreement: AgreementPaymentMethod,
        cvv: String
    ) = CheckoutRequest(
        paymentMethod = toCardModel(agreement, cvv)
    )

    /**
     * The UI type string is turned back into a brand by CardBrand.fromValue.
     */
    fun toCardModel(
        uiAgreement: AgreementPaymentMethod,
        cvv: String
    ): PaymentMethod = CreditCardAgreement(
        index = uiAgreement.index,
        agreementId = uiAgreement.id,
        cvv = cvv,
        type = CardBrand.fromValue(uiAgreement.type),
        isSelected = uiAgreement.isSelected
    )

}
