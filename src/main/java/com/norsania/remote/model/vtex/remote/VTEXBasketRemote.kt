package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.norsania.remote.model.torrotia.product.TorrotiaProductSellerRemote

import nm.c_2

/**
 * Whole basket snapshot. orderFormId, value and paymentData have no defaults, while lists default
 * to empty rather than null.
 */
@Keep
data class VTEXBasketRemote(
    @c_2("orderFormId")
    val orderFormId: String,
    @c_2("items")
    val items: List<VTEXBasketItemRemote> = emptyList(),
    @c_2("totalizers")
    val totalizers: List<VTEXBasketTotalizerRemote> = emptyList(),
    @c_2("value")
    val value: Int,
    @c_2("paymentData")
    val paymentData: VTEXPaymentDataRemote,
    @c_2("messages")
    val messages: List<VTEXBasketMessage> = emptyList(),
    @c_2("sellers")
    val sellers: List<TorrotiaProductSellerRemote> = emptyList(),
    @c_2("shippingData")
    val shippingData: VTEXShippingDataRemote? = null,
    @c_2("marketingData")
    val marketingData: VTEXMarketingDataRemote? = null
)
