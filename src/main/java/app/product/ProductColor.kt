/*
 * Value type pairing a colour name with an optional code.
 */
package app.product

data class ProductColor(
	val name: String,
	val code: String?
)
