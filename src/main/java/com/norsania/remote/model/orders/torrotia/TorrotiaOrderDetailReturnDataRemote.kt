package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import nm.c_2

/**
 * When the return block is present but omits fields, it falls back to disabled with an empty url.
 */
@Keep
data class TorrotiaOrderDetailReturnDataRemote(
    @c_2("enabled")
    val enabled: Boolean = false,
    @c_2("url")
    val url: String = ""
)
