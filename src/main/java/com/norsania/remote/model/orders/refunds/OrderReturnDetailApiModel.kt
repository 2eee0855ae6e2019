package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import nm.c_2

/**
 * Status is the only non-nullable field here; amount, ids and lines may be absent.
 */
@Keep
data class OrderReturnDetailApiModel(
    @c_2("amount")
    val amount: Float?,
    @c_2("date")
    val date: String?,
    @c_2("orderId")
    val orderId: Long?,
    @c_2("orderReturnId")
    val orderReturnId: Long?,
    @c_2("orderReturnLines")
    val orderReturnLines: List<OrderReturnLineApiModel>?,
    @c_2("status")
    val status: OrderReturnStatusApiModel
)
