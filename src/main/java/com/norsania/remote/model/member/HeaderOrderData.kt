package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data used on the header related with order
 */
@Keep
data class HeaderOrderData(
    @SerializedName("header_order_expires") val headerOrderExpires: Long = 0L,
    @SerializedName("order_num_items") val orderItemsNumber: Int = 0
)
