/*
 * Describes one order line as Gson reads it from JSON, where every field is nullable, so an absent
 * key leaves null.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key imgURL fills imgUrl, and every other key matches its field name.
 */
@Keep
data class OrderLineApiModel(
            @SerializedName("description") val description: String?,
            @SerializedName("id") val id: Long?,
            @SerializedName("imgURL") val imgUrl: String?,
            @SerializedName("campaignName") val campaignName: String?,
            @SerializedName("price") val price: Float?,
            @SerializedName("pvp") val pvp: Float?,
            @SerializedName("quantity") val quantity: Int?,
            @SerializedName("size") val size: String?)
