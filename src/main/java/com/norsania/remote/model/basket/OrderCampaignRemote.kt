/*
 * Holds one campaign inside a basket order as Gson reads it from JSON: its key, name, shipping
 * window, nested products and campaign type.
 */
package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.campaign.CampaignTypeRemote

@Keep
data class OrderCampaignRemote(
    @SerializedName("campaign_PK")
    val pK: Int = 0,
    @SerializedName("campaign_name")
    val name: String? = null,
    @SerializedName("estimated_shipdate")
    val estimatedShipDate: String? = null,
    @SerializedName("estimated_maxshipdate")
    val estimatedMaxShipDate: String? = null,
    @SerializedName("campaign_products")
    val products: List<OrderProductRemote> = listOf(),
    @SerializedName("campaign_product_types")
    val type: CampaignTypeRemote? = null,
    @SerializedName("delivery_campaign_amount")
    val deliveryAmount: String? = null
)
