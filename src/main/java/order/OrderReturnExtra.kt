/*
 * A return record summary holding its id, its date as a string and its OrderStatus.
 */
package order

data class OrderReturnExtra(
        val date: String,
        val id: Long,
        val status: OrderStatus
)
