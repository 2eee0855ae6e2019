/*
 * Holds one campaign in the basket, with its products, delivery options and optional promotion
 * price line.
 */
package basket

data class BasketCampaign(
    val id: String,

    val name: String = "",
    val deliveryDate: String? = null,
    val promotion: BasketPricing? = null,
    val products: List<BasketCampaignProduct> = listOf(),
    val slas: List<BasketCampaignSLA> = listOf(),
) {
    companion object

    /**
     * Set once at construction and true only when id equals this exact string.
     */
    val isSpecial: Boolean = id == "5522"
}
