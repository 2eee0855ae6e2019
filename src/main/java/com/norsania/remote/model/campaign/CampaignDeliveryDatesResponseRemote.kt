/*
 * Gson model for a response whose delivery_dates object holds a campaign's delivery window.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignDeliveryDatesResponseRemote(
  @SerializedName("delivery_dates") val campaignDeliveryDates: CampaignDeliveryDates
) {
  /**
   * Both dates stay raw strings, and nothing here parses them or checks their format.
   */
  @Keep
  data class CampaignDeliveryDates(
    @SerializedName("startDeliveryDate") val startDeliveryDate: String,
    @SerializedName("finishDeliveryDate") val finishDeliveryDate: String
  )
}
