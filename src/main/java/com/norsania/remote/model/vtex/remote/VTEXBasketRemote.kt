package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.norsania.remote.model.torrotia.product.TorrotiaProductSellerRemote

import com.google.gson.annotations.SerializedName

/**
 * Whole basket snapshot. orderFormId, value and paymentData have no defaults, while lists default
 * to empty rather than null.
 */
@Keep
data class VTEXBasketRemote(
    @SerializedName("orderFormId")
    val orderFormId: String,
    @SerializedName("items")
    val items: List<VTEXBasketItemRemote> = emptyList(),
    @SerializedName("totalizers")
    val totalizers: List<VTEXBasketTotalizerRemote> = emptyList(),
    @SerializedName("value")
    val value: Int,
    @SerializedName("paymentData")
    val paymentData: VTEXPaymentDataRemote,
    @SerializedName("messages")
    val messages: List<VTEXBasketMessage> = emptyList(),
    @SerializedName("sellers")
    val sellers: List<TorrotiaProductSellerRemote> = emptyList(),
    @SerializedName("shippingData")
    val shippingData: VTEXShippingDataRemote? = null,
    @SerializedName("marketingData")
    val marketingData: VTEXMarketingDataRemote? = null
)
