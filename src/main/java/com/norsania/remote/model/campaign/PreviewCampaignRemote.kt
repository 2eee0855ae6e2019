package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import nm.c_2

@Keep
data class PreviewCampaignRemote(
    @field:c_2("campaign_PK") val id: Long,
    @field:c_2("campaign_name") val name: String,
    @field:c_2("campaign_logo") val logo: String,
    @field:c_2("enddate") val endDate: String,
    @field:c_2("startdate") val startDate: String,
    @field:c_2("endday") val endDay: Int,
    @field:c_2("startday") val startDay: Int,
    @field:c_2("channel") val channel: Int,
    @field:c_2("campaign_real_startdate") val startDeliveryDate: String,
    @field:c_2("campaign_real_enddate") val endDeliveryDate: String,
    @field:c_2("campaign_expires") val expires: Int,
    @field:c_2("campaign_open") val campaignOpen: Int
)
