/*
 * Gson reads the JSON "campaign_expired" boolean into isExpired.
 */
package com.norsania.norsania.model.product

import com.google.gson.annotations.SerializedName

data class CampaignExpired(
    @SerializedName("campaign_expired")
    val isExpired: Boolean)
