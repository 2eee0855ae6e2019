package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import nm.c_2

/**
 * All four fields are required and have no defaults. The creation date stays an unparsed string.
 */
@Keep
data class TorrotiaOrderRemote(
    @c_2("orderId")
    val orderId: String,
    @c_2("creationDate")
    val creationDate: String,
    @c_2("status")
    val status: String,
    @c_2("statusDescription")
    val statusDescription: String
)
