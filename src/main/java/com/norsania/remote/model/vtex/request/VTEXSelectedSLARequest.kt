/*
 * Defines a Gson request body that names the delivery channel and SLA chosen for the item at
 * itemIndex.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VTEXSelectedSLARequest(
    @SerializedName("itemIndex")
    val itemIndex: Int,
    @SerializedName("selectedDeliveryChannel")
    val selectedDeliveryChannel: String,
    @SerializedName("selectedSla")
    val selectedSla: String

)
