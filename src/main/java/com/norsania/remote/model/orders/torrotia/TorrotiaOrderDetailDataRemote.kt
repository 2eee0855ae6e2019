/*
 * Carries one order's detail as Gson reads it: status, creation date, money totals, shipping
 * address, carrier, estimate, transaction id and a list of product lines. Totals and dates stay
 * strings, so callers must parse them before doing arithmetic or comparisons.
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON leave empty strings or an empty list.
 */
@Keep
data class TorrotiaOrderDetailDataRemote(
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("creationDate") val creationDate: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("statusDescription") val statusDescription: String = "",
    @SerializedName("items") val items: List<TorrotiaOrderDetailProductRemote> = emptyList(),
    @SerializedName("totalValue") val totalValue: String = "",
    @SerializedName("subtotal") val subtotal: String = "",
    @SerializedName("total_shipping") val totalShipping: String = "",
    @SerializedName("total_discount") val totalDiscount: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("street") val street: String = "",
    @SerializedName("number") val number: String = "",
    @SerializedName("postalCode") val postalCode: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("transactionId") val transactionId: String = "",
    @SerializedName("shippingCarrier") val shippingCarrier: String = "",
    @SerializedName("shippingEstimate") val shippingEstimate: String = ""
)
