package com.norsania.remote.model.common

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field has a default, so keys absent from the payload keep these values; show_pvp defaults
 * to true while the other flags default to false, and the amounts stay as unparsed strings or
 * null.
 */
@Keep
data class CommonOrderPricingDataRemote(
    @c_2("order_show_installment_cost")
    var showInstallmentCost: Boolean = false,
    @c_2("order_show_installment_promotion_cost")
    var showInstallmentPromotionCost: Boolean = false,
    @c_2("order_installment_cost_promotion")
    var installmentPromotionCost: String? = null,
    @c_2("order_total")
    var total: String? = null,
    @c_2("order_amount")
    var amount: String? = null,
    @c_2("order_subtotal")
    var subtotal: String? = null,
    @c_2("order_voucher")
    var voucher: String? = null,
    @c_2("order_delivery_cost")
    var deliveryCost: String? = null,
    @c_2("order_discount")
    var discount: String? = null,
    @c_2("order_installment_cost")
    var installmentCost: String? = null,
    @c_2("order_save_amount")
    var saveAmount: String? = null,
    @c_2("show_pvp")
    var isShowSaveAmount: Boolean = true,

    @c_2("order_amount_normalized")
    var amountValue: String? = null
)
