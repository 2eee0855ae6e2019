/*
 * Holds the parsed order detail response, with nested voucher, address, order, actions and pricing
 * objects, plus lists of payments, expeditions and products.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep
import com.norsania.remote.model.basket.OrderProductRemote
import com.norsania.remote.model.common.CommonOrderPricingDataRemote
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor that Gson uses; keys
 * missing from the JSON then stay null or an empty list.
 */
@Keep
data class OrderDetailBean(
    @SerializedName("mgm_voucher_data")
    val mgmVoucherData: MGMVoucherData? = null,
    @SerializedName("order_address")
    val orderAddress: OrderAddressData? = null,
    @SerializedName("order_data")
    val orderData: OrderDetailData? = null,
    @SerializedName("order_actions")
    val orderActions: OrderActionsData? = null,
    @SerializedName("order_pricing")
    val orderPricing: CommonOrderPricingDataRemote? = null,
    @SerializedName("order_payments")
    val orderPayments: List<OrderPaymentData> = emptyList(),
    @SerializedName("order_expeditions")
    val orderExpeditions: List<OrderExpeditionData> = emptyList(),
    @SerializedName("order_products")
    val orderProducts: List<OrderProductRemote> = emptyList(),
)
