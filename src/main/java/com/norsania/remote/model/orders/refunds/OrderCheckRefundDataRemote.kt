package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import nm.c_2

/**
 * Non-null Boolean with no default, unlike the nullable return models.
 */
@Keep
data class OrderCheckRefundDataRemote(
    @c_2("refunded")
    val refunded: Boolean
)
