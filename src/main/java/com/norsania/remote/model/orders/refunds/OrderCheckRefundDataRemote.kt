/*
 * Inner data object of the refund check response, saying whether the order was refunded.
 */
package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderCheckRefundDataRemote(
    @SerializedName("refunded")
    val refunded: Boolean
)
