/*
 * Holds one returnable order line as Gson reads it from JSON, with each property bound to the key
 * named in its SerializedName annotation.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON leaves null; the keys productPK and
 * imgURL fill productId and imgUrl.
 */
data class OrderReturnableLineApiModel(
    @SerializedName("campaignName")
    val campaignName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("imgURL")
    val imgUrl: String?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("productPK")
    val productId: Long?,
    @SerializedName("pvp")
    val pvp: Float?,
    @SerializedName("pvs")
    val pvs: Float?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("refundable")
    val refundable: Boolean?,
    @SerializedName("returnableQuantity")
    val returnableQuantity: Int?,
    @SerializedName("size")
    val size: String?
)
