/*
 * One refunded product line holding its id, description, image URL, price and quantity.
 */
package order

data class OrderRefundProduct(
        val description: String,
        val id: Long,
        val imgUrl: String,
        val price: Float,
        val quantity: Int
)
