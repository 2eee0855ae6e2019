/*
 * Gson model of an order's return block, holding an enabled flag and a URL string, with false and
 * empty defaults.
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaOrderDetailReturnDataRemote(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("url")
    val url: String = ""
)
