/*
 * Gson model for one return line from the API; every field is nullable, so a key missing from the
 * JSON leaves that property null.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName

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
