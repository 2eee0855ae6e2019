package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import nm.c_2

/**
 * Wraps the refund flag under a data key.
 */
@Keep
data class OrderCheckRefundRemote(
    @c_2("data")
    val data: OrderCheckRefundDataRemote
)
