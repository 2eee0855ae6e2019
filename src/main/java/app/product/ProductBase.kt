package app.product

/**
 * Only the id is required; the rest default.
 */
abstract class ProductBase(
	private val id: String,
	private val name: String = "",
	private val position: Int = 0,
	private val brand: NamedEntity? = null,
)
