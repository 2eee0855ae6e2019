/*
 * Holds a refund row's checkbox state: whether it is ticked and whether it is enabled.
 */
package ui.orders.refund

data class OrderRefundCheckboxState(
    val checked: Boolean = false,
    val enabled: Boolean = true
)
