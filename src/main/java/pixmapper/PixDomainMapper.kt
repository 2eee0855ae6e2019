package pixmapper

import app.rules.CheckoutRequest
import app.rules.PaymentMethod

/**
 * Builds the domain requests of the checkout's Pix payment (PixCheckoutViewModel): the payment
 * method to set on the basket and the checkout request that pays with it.
 */
class PixDomainMapper {

    fun toPaymentMethod(): PaymentMethod = PaymentMethod.Pix(isSelected = true)

    fun toCheckoutRequest(): CheckoutRequest = CheckoutRequest(paymentMethod = toPaymentMethod())
}
