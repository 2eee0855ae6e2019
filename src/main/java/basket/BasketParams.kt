package basket

import com.norsania.core.model.enums.BusinessType

/**
 * A product to add to the basket: what the basket repositories read to add it (flash-sale items by
 * product id, marketplace items by seller and offering) and the page it was added from; size, name
 * and image are kept on the stored marketplace product row.
 */
data class BasketParams(
    val productId: String = "",
    val campaignId: String = "",
    val quantity: Int = 1,
    val businessType: BusinessType = BusinessType.FLASH_SALES,
    val channel: PageSource? = null,
    val brandName: String = "",
    val seller: String = "",
    val offeringId: String? = null,
    val size: String? = null,
    val name: String? = null,
    val image: String? = null,
) {
    /** The screen a product was added from (its channel code is sent with the item). */
    enum class PageSource { PLP, PDP, CATALOG_PLP, CATALOG_PDP }
}
