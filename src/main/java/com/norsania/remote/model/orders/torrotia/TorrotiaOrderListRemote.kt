package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import nm.c_2

/**
 * A missing list comes out as an empty list rather than null.
 */
@Keep
data class TorrotiaOrderListRemote(
    @c_2("list")
    val list: List<TorrotiaOrderRemote> = emptyList()
)
