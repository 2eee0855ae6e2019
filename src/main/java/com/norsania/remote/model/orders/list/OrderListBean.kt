/*
 * Root of the order list response: the orders_data array, empty when the key is absent.
 */
package com.norsania.remote.model.orders.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderListBean(
        @SerializedName("orders_data")
        val orders: List<OrderMultiCampaign> = emptyList()
)
