package com.norsania.remote.model.orders.list

import androidx.annotation.Keep
import nm.c_2

/**
 * Subclass properties come from the no-argument parent call; expeditions reuse the parent type.
 */
@Keep
data class OrderMultiCampaign(
    @c_2("order_multicampaign")
    var isMulticampaign: Boolean = false,
    @c_2("order_expeditions")
    var expeditions: List<OrderDataBase> = listOf()
) : OrderDataBase()
