package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import nm.c_2

/**
 * The group's order data field has no default, so it must always be set.
 */
@Keep
data class TorrotiaOrderGroupRemote(
    @c_2("order_data")
    val orderData: TorrotiaOrderGroupDataRemote
)
