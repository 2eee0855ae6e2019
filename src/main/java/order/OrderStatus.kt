/*
 * Closed set of order, payment, premium and refund statuses, so a `when` over it must cover every
 * object plus Unknown.
 */
package order

sealed interface OrderStatus {
	data object WaitingMerchandise : OrderStatus
	data object InProcess : OrderStatus
	data object InWarehouse : OrderStatus
	data object PaymentApproved : OrderStatus
	data object PaymentPending : OrderStatus
	data object Handling : OrderStatus
	data object InProgress : OrderStatus
	data object Confirmed : OrderStatus
	data object PremiumActive : OrderStatus
	data object PremiumExpired : OrderStatus
	data object PremiumPending : OrderStatus
	data object Incidence : OrderStatus
	data object Pending : OrderStatus
	data object Cancelled : OrderStatus
	data object Delivered : OrderStatus
	data object Authorized : OrderStatus
	data object Lost : OrderStatus
	data object WaitingSellerConfirmation : OrderStatus
	data object ReturnedToWarehouse : OrderStatus
	data object OpenRefund : OrderStatus
	data object FinishedRefund : OrderStatus
	data object CollectedRefund : OrderStatus
	data object CancelledRefund : OrderStatus
	data object OnDelivery : OrderStatus
	/**
	 * This is the only case that carries data: an optional description, null by default. Being a
	 * data class, two Unknown values are equal only when their descriptions match.
	 */
	data class Unknown(val statusDescription: String? = null) : OrderStatus
}
