/*
 * Holds one pricing line of a basket: a described amount, an optional promotion code and a
 * BasketItemInput type.
 */
package basket2

import app.payment.model.BasketItemInput

data class BasketPricingEntity(
    val id: Int = 0,
    val basketId: String,
    val description: String = "",
    val amount: Double = 0.0,
    val promotionCode: String? = null,
    val type: BasketItemInput = BasketItemInput.UNKNOWN,
)
