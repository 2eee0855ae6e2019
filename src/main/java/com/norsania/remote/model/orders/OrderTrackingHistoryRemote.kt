/*
 * Gson reads tracking steps from status_tracking; a missing key leaves an empty list.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderTrackingHistoryRemote(
    @SerializedName("status_tracking") val steps: List<OrderTrackingStepRemote> = emptyList()
)
