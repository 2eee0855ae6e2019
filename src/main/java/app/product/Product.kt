package app.product

import java.util.UUID

/**
 * Each instance gets a fresh random UUID unless one is passed in.
 */
abstract class Product(
	open val complementaryUUID: UUID = UUID.randomUUID(),
	open val id: String = "",
	open val name: String = "",
	open val brand: String = "",
	open val campaignId: String = "",
	open val campaignName: String = "",
	open val price: Double = 0.0,
	open val oldPrice: Double? = null,
	open val description: String = "",
	open val images: List<*> = emptyList<String>(),
){
	/**
	 * A subclass that has a sku reports it here; the others have none.
	 */
	open val sku: String? = null
}
