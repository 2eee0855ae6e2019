/*
 * One product line of a return request, with its quantity, an integer reason and a free-text
 * message.
 */
package order

data class OrderProductRequestModel(
    val message: String,
    val productPK: Long,
    val quantity: Int,
    val reason: Int
)
