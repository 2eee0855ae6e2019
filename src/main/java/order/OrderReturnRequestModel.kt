/*
 * The return request payload, where refundMethodId and memberCPF are nullable but bonusable is
 * always set.
 */
package order

data class OrderReturnRequestModel(
        val addressId: Long,
        val products: List<OrderProductRequestModel>,
        val refundMethodId: Int?,
        val bonusable: Boolean,
        val memberCPF: String?
)
