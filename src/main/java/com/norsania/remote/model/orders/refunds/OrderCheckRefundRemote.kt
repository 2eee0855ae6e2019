/*
 * Refund check response envelope; its data key wraps an OrderCheckRefundDataRemote.
 */
package com.norsania.remote.model.orders.refunds

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderCheckRefundRemote(
    @SerializedName("data")
    val data: OrderCheckRefundDataRemote
)
