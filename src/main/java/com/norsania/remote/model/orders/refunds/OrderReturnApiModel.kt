/*
 * Summary of one order return: date string, id and status, each nullable, so omitted keys give
 * null.
 */
package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderReturnApiModel(
    @SerializedName("date")
    val date: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("status")
    val status: OrderReturnStatusApiModel?
)
