/*
 * Holds one product variation in a basket campaign, with its seller, category, size, color, prices
 * and quantity.
 */
package basket2

/**
 * Without arguments, quantity is 1, maxQuantity is 10, price is 0.0 and status is AVAILABLE, while
 * pricePvp stays null.
 */
data class BasketCampaignProductEntity(
    val variationId: String,
    val variationName: String = "",
    val campaignId: String = "",
    val categoryId: String? = null,
    val categoryName: String? = null,
    val size: String? = null,
    val color: String? = null,
    val quantity: Int = 1,
    val maxQuantity: Int = 10,
    val productId: String? = null,
    val productName: String? = null,
    val pricePvp: Double? = null,
    val price: Double = 0.0,
    val imageUrl: String? = null,
    val sellerId: String = "",
    val sellerName: String = "",
    val status: String = "AVAILABLE",
)
