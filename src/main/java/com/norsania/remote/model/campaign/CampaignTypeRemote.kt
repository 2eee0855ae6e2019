/*
 * Holds service and products integers, each defaulting to zero when missing.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignTypeRemote(
    @SerializedName("service") val service: Int = 0,
    @SerializedName("products") val products: Int = 0
)
