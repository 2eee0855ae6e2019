/*
 * Gson model of one order detail response, pairing the order's data with optional return
 * information read from "order_return".
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaOrderDetailRemote(
    @SerializedName("order_data")
    val orderData: TorrotiaOrderDetailDataRemote,
    @SerializedName("order_return")
    val orderReturn: TorrotiaOrderDetailReturnDataRemote? = null
)
