/*
 * Value for one order line: its product, prices and quantities, and whether and how many units can
 * be returned.
 */
package order

data class OrderReturnableLineModel(
	val campaignName: String,
	val description: String,
	val image: String,
	val price: Float,
	val productPK: Long,
	val pvp: Float,
	val pvs: Float,
	val quantity: Int,
	val refundable: Boolean,
	val returnableQuantity: Int,
	val size: String
)
