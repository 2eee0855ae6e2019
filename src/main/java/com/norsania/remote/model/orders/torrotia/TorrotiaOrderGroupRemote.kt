/*
 * Gson wrapper that nests an order group's data under the "order_data" key.
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaOrderGroupRemote(
    @SerializedName("order_data")
    val orderData: TorrotiaOrderGroupDataRemote
)
