/*
 * Groups optional features and detail extras, and either of them may be null.
 */
package order

data class OrderRefundData(
    val features: FeaturesModel?,
    val detail: OrderDetailExtras?
)
