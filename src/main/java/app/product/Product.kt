package app.product

import java.util.UUID

/**
 * Each instance gets a fresh random UUID unless one is passed in.
 */
abstract class Product(
	private val complementaryUUID: UUID = UUID.randomUUID(),
	private val id: String = "",
	private val name: String = "",
	private val brand: String = "",
	open val campaignId: String = "",
	private val campaignName: String = "",
	private val price: Double = 0.0,
	private val oldPrice: Double? = null,
	private val description: String = "",
	private val images: List<*> = emptyList<String>(),
){
	/**
	 * Subclasses must supply the sku.
	 */
	abstract val sku: String
}
