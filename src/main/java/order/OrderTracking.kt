/*
 * One tracking entry for an order: a titled event with optional date, description and link, plus
 * its outcome status and the step it belongs to.
 */
package order

data class OrderTracking(
	val id: Long,
	val title: String,
	val date: String?,
	val description: String?,
	val status: OrderTrackingStatus,
	val link: OrderTrackingLink?,
	val step: OrderTrackingStep
) {
	enum class OrderTrackingStatus {
		SUCCESS,
		ERROR,
		IN_PROGRESS,
	}

	enum class OrderTrackingStep {
		CONFIRMED,
		APPROVED,
		PROCESSED,
		FISCAL_NOTE,
		PREPARING,
		IN_TRANSIT,
		DELIVERED,
		PREMIUM_DELIVERED,
		ERROR,
		IN_PRODUCTION
	}
}
