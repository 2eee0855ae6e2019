package order

/**
 * eticketData is nullable, while hasPdfReturnReceipt is always present as a plain flag.
 */
data class OrderRefundDetail(
        val amount: Float,
        val date: String,
        val orderId: Long,
        val orderReturnId: Long,
        val products: List<OrderRefundProduct>,
        val status: OrderStatus,
        val eticketData: OrderEticketData?,
        val hasPdfReturnReceipt: Boolean
)
