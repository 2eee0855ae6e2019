/*
 * One returned item line inside OrderReturnDetailApiModel: description, id, image URL, price and
 * quantity, all nullable.
 */
package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderReturnLineApiModel(
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("imgURL")
    val imgUrl: String?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("quantity")
    val quantity: Int?
)
