/*
 * Full detail of one order return: amount, date, ids, status and the returned lines.
 */
package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike OrderReturnApiModel, status is declared non-null; every other field is nullable.
 */
@Keep
data class OrderReturnDetailApiModel(
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("orderId")
    val orderId: Long?,
    @SerializedName("orderReturnId")
    val orderReturnId: Long?,
    @SerializedName("orderReturnLines")
    val orderReturnLines: List<OrderReturnLineApiModel>?,
    @SerializedName("status")
    val status: OrderReturnStatusApiModel
)
