package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import nm.c_2

/**
 * Price is a Float and quantity an Int; either may be null.
 */
@Keep
data class OrderReturnLineApiModel(
    @c_2("description")
    val description: String?,
    @c_2("id")
    val id: Long?,
    @c_2("imgURL")
    val imgUrl: String?,
    @c_2("price")
    val price: Float?,
    @c_2("quantity")
    val quantity: Int?
)
