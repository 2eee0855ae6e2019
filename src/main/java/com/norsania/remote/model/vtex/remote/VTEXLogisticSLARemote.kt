package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a VTEX Logistic SLA
 *
 */
@Keep
data class VTEXLogisticSLARemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("deliveryChannel")
    val deliveryChannel: String? = null,
    @SerializedName("shippingEstimate")
    val shippingEstimate: String = ""
)
