/*
 * Carries a campaign's status parsed from JSON, including an optional channel map keyed by string
 * that stays null when absent.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this reflectively parsed class.
 */
@Keep
data class CampaignStatusRemote(
    @SerializedName("campaign_expired") val isExpired: Boolean,
    @SerializedName("campaign_related") val relatedCampaignId: Long,
    @SerializedName("campaign_premium_available") val isPremiumAvailable: Boolean,

    @SerializedName("channels") val channels: Map<String, CampaignChannelRemote>? = null
)
