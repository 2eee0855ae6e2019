/*
 * Carries an order's pricing figures parsed from JSON, with money values as nullable strings and
 * display flags as booleans, each mapped from an order_ key or show_pvp through SerializedName.
 */
package com.norsania.remote.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson leaves absent keys
 * at these values: flags start false, except isShowSaveAmount, which starts true, and amounts
 * start null.
 */
@Keep
data class CommonOrderPricingDataRemote(
    @SerializedName("order_show_installment_cost")
    var showInstallmentCost: Boolean = false,
    @SerializedName("order_show_installment_promotion_cost")
    var showInstallmentPromotionCost: Boolean = false,
    @SerializedName("order_installment_cost_promotion")
    var installmentPromotionCost: String? = null,
    @SerializedName("order_total")
    var total: String? = null,
    @SerializedName("order_amount")
    var amount: String? = null,
    @SerializedName("order_subtotal")
    var subtotal: String? = null,
    @SerializedName("order_voucher")
    var voucher: String? = null,
    @SerializedName("order_delivery_cost")
    var deliveryCost: String? = null,
    @SerializedName("order_discount")
    var discount: String? = null,
    @SerializedName("order_installment_cost")
    var installmentCost: String? = null,
    @SerializedName("order_save_amount")
    var saveAmount: String? = null,
    @SerializedName("show_pvp")
    var isShowSaveAmount: Boolean = true,

    @SerializedName("order_amount_normalized")
    var amountValue: String? = null
)
