/*
 * Holds what the purchase resume card shows. The defaults give a card with no saving badge, no
 * pricing lines, no transaction row and a blank address.
 */
package orderconfirmation

import app.basket.pricing.BasketPricingState

public data class OrderConfirmationResumeState(
    val savingPrice: BasketPricingState? = null,
    val pricing: List<BasketPricingState> = emptyList(),
    val transactionId: String? = null,
    val deliveryAddress: String = ""
) {
    override fun toString(): String =
        "UIOrderConfirmationResumeState(savingPrice=$savingPrice, pricing=$pricing, transactionId=$transactionId, deliveryAddress=$deliveryAddress)"
}
