package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.norsania.remote.model.torrotia.product.TorrotiaProductSellerRemote

import com.google.gson.annotations.SerializedName

/**
 * Whole basket snapshot. Every field has a default, so Kotlin gives it the no-argument constructor
 * that Gson calls: a missing key keeps its default, and lists default to empty rather than null.
 */
@Keep
data class VTEXBasketRemote(
    @SerializedName("orderFormId")
    val orderFormId: String = "",
    @SerializedName("items")
    val items: List<VTEXBasketItemRemote> = emptyList(),
    @SerializedName("totalizers")
    val totalizers: List<VTEXBasketTotalizerRemote> = emptyList(),
    @SerializedName("value")
    val value: Int = 0,
    @SerializedName("paymentData")
    val paymentData: VTEXPaymentDataRemote = VTEXPaymentDataRemote(),
    @SerializedName("messages")
    val messages: List<VTEXBasketMessage> = emptyList(),
    @SerializedName("sellers")
    val sellers: List<TorrotiaProductSellerRemote> = emptyList(),
    @SerializedName("shippingData")
    val shippingData: VTEXShippingDataRemote? = null,
    @SerializedName("marketingData")
    val marketingData: VTEXMarketingDataRemote? = null
)
