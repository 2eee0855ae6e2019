/*
 * Holds one campaign response as Gson maps it: the campaign record, order data with its product
 * type, and a description, each null when its key is absent.
 */
package com.norsania.remote.model.campaign

import description.CampaignDescription
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignHomeResponseRemote(
    @SerializedName("campaign_data")
    val campaign: CampaignHomeRemote? = null,
    @SerializedName("order_data")
    val orderData: CampaignHomeTypeRemote? = null,
    @SerializedName("campaign_description")
    val description: CampaignDescription? = null
)
