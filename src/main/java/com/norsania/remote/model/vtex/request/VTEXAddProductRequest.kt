/*
 * Request body for adding order items; each entry is a VTEXOrderItemRequest.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXAddProductRequest(
    @SerializedName("orderItems") val orderItems: List<VTEXOrderItemRequest> = emptyList(),
)
