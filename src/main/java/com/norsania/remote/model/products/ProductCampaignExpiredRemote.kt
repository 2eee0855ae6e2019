/*
 * Reports whether a product's campaign has ended, read from the "campaign_expired" boolean.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductCampaignExpiredRemote(
    @SerializedName("campaign_expired") val isExpired: Boolean,
)
