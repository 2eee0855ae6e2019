/*
 * Gson model of shipping data holding logisticsInfo, empty when the JSON omits it.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXShippingDataRemote(
    @SerializedName("logisticsInfo") val logisticsInfo: List<VTEXLogisticInfoRemote> = emptyList(),
)
