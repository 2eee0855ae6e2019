package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field defaults, so a partial group still builds. Totals and address parts stay strings
 * exactly as sent, and each order in the group reuses the detail shape.
 */
@Keep
data class TorrotiaOrderGroupDataRemote(
    @c_2("groupId")
    val groupId: String = "",
    @c_2("orders")
    val orders: List<TorrotiaOrderDetailDataRemote> = emptyList(),
    @c_2("total")
    val total: String = "",
    @c_2("total_installment")
    val totalInstallment: String = "",
    @c_2("subtotal")
    val subtotal: String = "",
    @c_2("total_shipping")
    val totalShipping: String = "",
    @c_2("total_discount")
    val totalDiscount: String = "",
    @c_2("type")
    val type: String = "",
    @c_2("street")
    val street: String = "",
    @c_2("number")
    val number: String = "",
    @c_2("postalCode")
    val postalCode: String = "",
    @c_2("city")
    val city: String = "",
    @c_2("state")
    val state: String = ""
)
