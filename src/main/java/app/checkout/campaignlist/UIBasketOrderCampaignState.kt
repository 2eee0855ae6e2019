/*
 * Pairs an order id with the campaign state shown for that order.
 */
package app.checkout.campaignlist

import basket.campaign.ui.UIBasketCampaignState

data class UIBasketOrderCampaignState(
    val orderId: String,
    val campaign: UIBasketCampaignState,
)
