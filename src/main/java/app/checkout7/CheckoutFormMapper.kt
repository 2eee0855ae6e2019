/*
 * Turns payment and card builders into a flat string map. buildWithPsp puts the PSP token and name
 * on the card builder and then hands off to buildForm. buildForm sets both flags, attaches the
 * built card and converts the finished request with toMap.
 */
package app.checkout7

import com.norsania.remote.model.checkout.psp.PSP
import payment4.CardDetails
import payment4.PaymentRequest

class CheckoutFormMapper {
    fun buildForm(
        checkoutFormBuilder: PaymentRequest.PaymentRequestBuilder = PaymentRequest.PaymentRequestBuilder(),
        agreementBuilder: CardDetails.CardDetailsBuilder = CardDetails.CardDetailsBuilder(),
    ): Map<String, String> {
        // A caller's builder is changed in place, so it keeps both flags and the card after this
        // returns. Without arguments, fresh default builders are made on each call.
        checkoutFormBuilder.enableAcceptConditions()
        checkoutFormBuilder.enableMemberAdvertising()
        checkoutFormBuilder.setCard(agreementBuilder.build())
        return checkoutFormBuilder.build().toMap()
    }

    /**
     * A null value reaches PSP.findByValue as an empty string.
     */
    fun toPsp(value: String?): PSP = PSP.findByValue(value.orEmpty())

    /**
     * The token and name are set before buildForm builds the card, so they end up in the card
     * attached to the request.
     */
    fun buildWithPsp(
        checkoutForm: PaymentRequest.PaymentRequestBuilder,
        agreementForm: CardDetails.CardDetailsBuilder,
        pspToken: String,
        pspName: String,
    ): Map<String, String> = buildForm(
        checkoutFormBuilder = checkoutForm,
        agreementBuilder = agreementForm.setPspToken(pspToken).setPspName(pspName),
    )
}
