/*
 * Gson model of an order list response, holding order summaries under "list", with an empty list
 * as the default.
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaOrderListRemote(
    @SerializedName("list")
    val list: List<TorrotiaOrderRemote> = emptyList()
)
