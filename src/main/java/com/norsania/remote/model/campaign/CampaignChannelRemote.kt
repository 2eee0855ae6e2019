package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field is optional, so a channel may arrive with no key or dates at all.
 */
@Keep
data class CampaignChannelRemote(
  @c_2("channel_PK") val channelPK: Int? = null,
  @c_2("startDate") val startDate: String? = null,
  @c_2("endDate") val endDate: String? = null
)
