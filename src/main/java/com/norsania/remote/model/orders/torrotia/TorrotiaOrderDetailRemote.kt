package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import nm.c_2

/**
 * The order data field has no default, so it must always be set, while the return block may be
 * null when absent.
 */
@Keep
data class TorrotiaOrderDetailRemote(
    @c_2("order_data")
    val orderData: TorrotiaOrderDetailDataRemote,
    @c_2("order_return")
    val orderReturn: TorrotiaOrderDetailReturnDataRemote? = null
)
