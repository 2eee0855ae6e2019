/*
 * Holds one product request for Gson to serialize; the reason is sent as a plain integer.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductRequestApiModel(
    @SerializedName("message") val message: String,
    @SerializedName("productPK") val productPK: Long,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("reason") val reason: Int
)
