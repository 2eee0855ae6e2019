/*
 * Holds the order's product type, read from the order_product_types key and null when that key is
 * absent.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignHomeTypeRemote (
    @SerializedName("order_product_types")
    var campaignType: CampaignTypeRemote? = null
)
