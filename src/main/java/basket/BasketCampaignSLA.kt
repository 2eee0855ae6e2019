/*
 * Holds one delivery option for a campaign, with its price, date and whether it is selected.
 */
package basket

data class BasketCampaignSLA(
    val id: String,
    val name: String,
    val price: Double,
    val deliveryDate: String,
    val isSelected: Boolean,
)
