/*
 * One order item of VTEXAddProductRequest, naming an id, quantity and seller.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only index is nullable, and it defaults to null.
 */
@Keep
data class VTEXOrderItemRequest(
    @SerializedName("id") val id: String = "",
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("seller") val seller: String = "",
    @SerializedName("index") val index: Int? = null,
)
