package com.norsania.remote.model.orders.list

import androidx.annotation.Keep
import nm.c_2

/**
 * A response without an orders array yields an empty list.
 */
@Keep
data class OrderListBean(
        @c_2("orders_data")
        val orders: List<OrderMultiCampaign> = emptyList()
)
