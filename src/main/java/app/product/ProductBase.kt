/*
 * Abstract base requiring an id, with defaults for name, maxQuantity and option.
 */
package app.product

abstract class ProductBase(
	open val id: String,
	open val name: String = "",
	open val maxQuantity: Int = 0,
	open val option: NamedEntity? = null,
)
