/*
 * Holds the order details used for a refund, with defaults so an instance can be built empty.
 */
package order.refund2

data class UIRefundableOrder(
    val orderId: String = "",
    val selectedAddressId: Long = 0,
    val campaignName: String = "",
    val totalAmount: String = "",
    val refundMethodId: Int? = null,
    val memberCPF: String? = null,
    val bonusable: Boolean = false,
)
