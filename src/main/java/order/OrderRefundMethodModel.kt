/*
 * A single refund method option, an integer id paired with its label.
 */
package order

data class OrderRefundMethodModel(val id: Int, val label: String)
