/*
 * Gson model for one campaign channel entry; each field is nullable and defaults to null when
 * missing.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignChannelRemote(
  @SerializedName("channel_PK") val channelPK: Int? = null,
  @SerializedName("startDate") val startDate: String? = null,
  @SerializedName("endDate") val endDate: String? = null
)
