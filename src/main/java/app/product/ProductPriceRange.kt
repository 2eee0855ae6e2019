/*
 * Value type for a labelled from–to range, with a count and a selected flag.
 */
package app.product

data class ProductPriceRange(
	val label: String = "",
	val from: Int = 0,
	val to: Int = 0,
	val count: Int = 0,
	val selected: Boolean = false
)
