/*
 * Gson model of an order group: a group id, the detail records of its orders, the group's monetary
 * totals and one address. Each value is kept as a string.
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Amounts such as total, subtotal and total_shipping arrive as strings, so callers must parse them
 * before doing arithmetic. Each string field declares an empty default, and orders declares an
 * empty list.
 */
@Keep
data class TorrotiaOrderGroupDataRemote(
    @SerializedName("groupId")
    val groupId: String = "",
    @SerializedName("orders")
    val orders: List<TorrotiaOrderDetailDataRemote> = emptyList(),
    @SerializedName("total")
    val total: String = "",
    @SerializedName("total_installment")
    val totalInstallment: String = "",
    @SerializedName("subtotal")
    val subtotal: String = "",
    @SerializedName("total_shipping")
    val totalShipping: String = "",
    @SerializedName("total_discount")
    val totalDiscount: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("street")
    val street: String = "",
    @SerializedName("number")
    val number: String = "",
    @SerializedName("postalCode")
    val postalCode: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("state")
    val state: String = ""
)
