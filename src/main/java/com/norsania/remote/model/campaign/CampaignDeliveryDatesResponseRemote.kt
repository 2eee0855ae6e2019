package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import nm.c_2

/**
 * The dates object and both of its strings are non-null, so a response lacking them does not match
 * this type.
 */
@Keep
data class CampaignDeliveryDatesResponseRemote(
  @c_2("delivery_dates") val campaignDeliveryDates: CampaignDeliveryDates
) {
  @Keep
  data class CampaignDeliveryDates(
    @c_2("startDeliveryDate") val startDeliveryDate: String,
    @c_2("finishDeliveryDate") val finishDeliveryDate: String
  )
}
