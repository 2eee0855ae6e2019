/*
 * Holds an authorization flag and order id, defaulting to unauthorized and zero.
 */
package app.rules

data class AsyncPaymentResult(
    val isAuthorized: Boolean = false,
    val orderId: Long = 0,
)
