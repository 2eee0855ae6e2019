/*
 * Pairs a list of order summaries with a totalItems count stored separately from that list's size.
 */
package order

data class OrderListData(
    val orders: List<OrderItemList>,
    val totalItems: Int
)
