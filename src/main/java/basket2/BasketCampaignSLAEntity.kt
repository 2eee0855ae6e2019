/*
 * Holds one delivery option of a campaign, with its channel, date, price and an Int isSelected
 * value.
 */
package basket2

data class BasketCampaignSLAEntity(
    val id: String,
    val campaignId: String,
    val slaId: String,
    val itemIndex: Int,
    val deliveryChannel: String,
    val name: String,
    val deliveryDate: String,
    val price: Double,
    val isSelected: Int,
)
