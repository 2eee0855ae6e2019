/*
 * Immutable order summary where only orderPk is required; a multi-campaign order nests further
 * OrderItemList entries inside multiCampaignList.
 */
package order

data class OrderItemList(
        val orderPk: String,
        val orderCreated: String = "",
        val campaignName: String = "",
        val isMultiCampaign: Boolean = false,
        val multiCampaignList: List<OrderItemList> = listOf(),
        val status: OrderStatus = OrderStatus.Confirmed
)
