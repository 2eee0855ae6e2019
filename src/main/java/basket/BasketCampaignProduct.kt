/*
 * Describes one product line inside a campaign, with its seller, variation, prices and
 * availability.
 */
package basket

import com.norsania.core.model.enums.ProductAvailabillityStatus

/**
 * Only productId must be passed; quantity defaults to 1 with maxQuantity 10, price to 0.0 and
 * status to AVAILABLE.
 */
data class BasketCampaignProduct(
    val productId: String?,
    val productName: String = "",

    val categoryId: String? = null,
    val categoryName: String? = null,

    val campaignId: String = "",
    val campaignName: String = "",

    val size: String? = null,
    val color: String? = null,

    val quantity: Int = 1,
    val maxQuantity: Int = 10,

    val variationId: String? = null,
    val variationName: String? = null,

    val pricePvp: Double? = null,
    val price: Double = 0.0,

    val imageUrl: String? = null,

    val isPremium: Boolean = false,

    val sellerId: String = "",
    val sellerName: String = "",

    val status: ProductAvailabillityStatus = ProductAvailabillityStatus.AVAILABLE,
)
