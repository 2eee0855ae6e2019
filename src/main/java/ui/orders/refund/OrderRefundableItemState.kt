/*
 * Holds the immutable data that one refundable order line is drawn from. Because it is a data
 * class, a change means copying it with new values. Only id and description have no default.
 */
package ui.orders.refund

import app.dropdown.DropDownInputState
import app.form.input.NorsaniaTextInputState
import ui.graphics.UiText

data class OrderRefundableItemState(
    val id: Long,
    val checkbox : OrderRefundCheckboxState = OrderRefundCheckboxState(),
    val image: Any? = null,
    val description : String,
    val size: UiText? = null,
    val quantity: OrderRefundQuantityState = OrderRefundQuantityState(),
    val price: OrderRefundPriceState = OrderRefundPriceState(),
    val noRefundableMessage: UiText? = null,
    val firstReason: DropDownInputState? = null,
    val secondReason: DropDownInputState? = null,
    val comment: NorsaniaTextInputState? = null
)
