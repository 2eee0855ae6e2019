/*
 * A titled set of refund methods, with flags for bonusable refunds and a required CPF.
 */
package order

data class OrderRefundMethodsModel(val title: String, val bonusable: Boolean, val requiredCPF: Boolean, val refundMethods: List<OrderRefundMethodModel>)
