/*
 * Describes one expedition of an order, with its own id, delivery type, nested order data,
 * products and pricing.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep
import com.norsania.remote.model.basket.OrderProductRemote
import com.norsania.remote.model.common.CommonOrderPricingDataRemote
import com.google.gson.annotations.SerializedName

/**
 * OrderDetailBean holds a list of these, each priced and stocked separately from the order-level
 * fields.
 */
@Keep
data class OrderExpeditionData(
    @SerializedName("order_PK")
    val pk: Long = 0,
    @SerializedName("delivery_type")
    val deliveryType: String? = null,
    @SerializedName("order_data")
    val orderData: OrderDetailData? = null,
    @SerializedName("order_products")
    val orderProducts: List<OrderProductRemote> = emptyList(),
    @SerializedName("order_pricing")
    val pricing: CommonOrderPricingDataRemote? = null
)
