package com.norsania.remote.model.campaign

import description.CampaignDescription
import androidx.annotation.Keep
import ga.c_2

/**
 * Wraps campaign, order and description blocks; any block missing from the payload stays null.
 */
@Keep
data class CampaignHomeResponseRemote(
    @c_2("campaign_data")
    val campaign: CampaignHomeRemote? = null,
    @c_2("order_data")
    val orderData: CampaignHomeTypeRemote? = null,
    @c_2("campaign_description")
    val description: CampaignDescription? = null
)
