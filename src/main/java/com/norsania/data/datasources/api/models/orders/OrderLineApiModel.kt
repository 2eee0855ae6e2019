/*
 * Gson-mapped shape of one order line as the API sends it, carrying description, image URL,
 * campaign, price, pvp, quantity and size; every property is nullable, so a key absent from the
 * JSON leaves it null.
 */
package com.norsania.data.datasources.api.models.orders

import com.google.gson.annotations.SerializedName

data class OrderLineApiModel(
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("imgURL")
    val imgUrl: String?,
    @SerializedName("campaignName")
    val campaignName: String?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("pvp")
    val pvp: Float?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("size")
    val size: String?
)
