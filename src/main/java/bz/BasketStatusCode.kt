package bz

import app.checkout.slaselection.UISLASelectorState
import basket.campaign.ui.UIBasketCampaignState

/**
 * One campaign of the checkout's basket section: the campaign as the basket shows it, and its
 * delivery options (SLAs) when it has any.
 */
data class BasketStatusCode(
    val campaign: UIBasketCampaignState,
    val slaSelectorState: UISLASelectorState? = null,
)
