/*
 * Holds one campaign's summary as Gson reads it from JSON, each property bound to its key; dates
 * stay raw strings and day, channel and flag values stay plain integers, left for callers to
 * interpret.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreviewCampaignRemote(
    @field:SerializedName("campaign_PK") val id: Long,
    @field:SerializedName("campaign_name") val name: String,
    @field:SerializedName("campaign_logo") val logo: String,
    @field:SerializedName("enddate") val endDate: String,
    @field:SerializedName("startdate") val startDate: String,
    @field:SerializedName("endday") val endDay: Int,
    @field:SerializedName("startday") val startDay: Int,
    @field:SerializedName("channel") val channel: Int,
    @field:SerializedName("campaign_real_startdate") val startDeliveryDate: String,
    @field:SerializedName("campaign_real_enddate") val endDeliveryDate: String,
    @field:SerializedName("campaign_expires") val expires: Int,
    @field:SerializedName("campaign_open") val campaignOpen: Int
)
