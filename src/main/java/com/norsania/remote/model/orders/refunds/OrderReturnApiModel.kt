package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import nm.c_2

/**
 * All fields nullable, so a partial return summary still maps.
 */
@Keep
data class OrderReturnApiModel(
    @c_2("date")
    val date: String?,
    @c_2("id")
    val id: Long?,
    @c_2("status")
    val status: OrderReturnStatusApiModel?
)
