/*
 * An order in the list: inherited OrderDataBase fields plus a multicampaign flag and its
 * expeditions as OrderDataBase items.
 */
package com.norsania.remote.model.orders.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderMultiCampaign(
    @SerializedName("order_multicampaign")
    var isMulticampaign: Boolean = false,
    @SerializedName("order_expeditions")
    var expeditions: List<OrderDataBase> = listOf()
) : OrderDataBase()
