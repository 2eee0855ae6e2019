/*
 * Pairs the display text for a refund quantity with its quantity selector's state.
 */
package ui.orders.refund

import quantityselector.QuantitySelectorState
import ui.graphics.UiText

data class OrderRefundQuantityState(
    val quantity: UiText? = null,
    val quantityState: QuantitySelectorState = QuantitySelectorState()
)
