/*
 * Holds one basket campaign, tied to its basket through basketId.
 */
package basket2

data class BasketCampaignEntity(
    val id: String,
    val basketId: String,
    val name: String = "",
    val deliveryDate: String? = null,
    val deliveryAmount: Double? = null,
)
