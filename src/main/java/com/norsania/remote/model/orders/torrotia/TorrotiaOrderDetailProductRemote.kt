/*
 * Describes one product line inside an order detail: its name, image URL, quantity and price, with
 * the price kept as a string.
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaOrderDetailProductRemote(
    @SerializedName("name") val name: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("quantity") val quantity: Long,
    @SerializedName("price") val price: String
)
