/*
 * Pairs a price line's description and amount with a type that decides how the amount is shown.
 */
package basket

import app.price.PriceParser

data class BasketPricing(
    val description: String = "",
    val amount: Double = 0.0,
    val type: PriceLineType = PriceLineType.UNKNOWN,
) {
    /**
     * The when is used as a value, so a new PriceLineType value will not compile until it gets a
     * branch here.
     */
    fun displayAmount(): String {
        return when (type) {
            PriceLineType.SUBTOTAL,
            PriceLineType.SHIPPING_COST,
            PriceLineType.SAVING,
            PriceLineType.INSTALLMENT_COST,
            PriceLineType.INSTALLMENT_PROMOTION_COST,
            PriceLineType.TOTAL -> {
                PriceParser.formatPrice(amount)
            }
            // Reductions get a leading minus added to the formatted amount.
            PriceLineType.PROMOTION,
            PriceLineType.VOUCHER,
            PriceLineType.DISCOUNT -> {
                "-${PriceParser.formatPrice(amount)}"
            }
            // UNKNOWN is the default type, so such a line shows no amount.
            PriceLineType.UNKNOWN -> {
                ""
            }
        }
    }
}
