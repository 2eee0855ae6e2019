/*
 * Wraps a campaign preview reply: one campaign object under campaign_data plus its product list
 * under products_data, both filled by Gson.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.norsania.remote.model.products.PreviewProductRemote
import com.google.gson.annotations.SerializedName

@Keep
data class PreviewCampaignResponseRemote(
    @field:SerializedName("campaign_data") val campaign: PreviewCampaignRemote,
    @field:SerializedName("products_data") val products: List<PreviewProductRemote> = emptyList()
)
