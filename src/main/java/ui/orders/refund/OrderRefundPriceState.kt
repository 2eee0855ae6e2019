/*
 * Holds a refund price both as display text and as a Float amount.
 */
package ui.orders.refund

import ui.graphics.UiText

data class OrderRefundPriceState(
    val price: UiText? = null,
    val priceFloat: Float = 0f
)
