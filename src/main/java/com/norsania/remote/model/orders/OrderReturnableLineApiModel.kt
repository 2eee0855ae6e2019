/*
 * Holds one returnable order line that Gson reads from JSON by the serialized names. Every field
 * is nullable, and a key missing from the JSON leaves its field null.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderReturnableLineApiModel(
    @SerializedName("campaignName") val campaignName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imgURL") val imgUrl: String?,
    @SerializedName("price") val price: Float?,
    @SerializedName("productPK") val productPK: Long?,
    @SerializedName("pvp") val pvp: Float?,
    @SerializedName("pvs") val pvs: Float?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("refundable") val refundable: Boolean?,
    @SerializedName("returnableQuantity") val returnableQuantity: Int?,
    @SerializedName("size") val size: String?,
)
