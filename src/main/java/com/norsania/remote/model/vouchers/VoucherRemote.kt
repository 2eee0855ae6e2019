package com.norsania.remote.model.vouchers

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field has a default, so a partial payload still builds. Here status -1 means no status was
 * given, and pk 0 means no key. Dates, value and amounts stay as raw strings.
 */
@Keep
data class VoucherRemote (
    @c_2("voucher_PK")
    val pk: Int = 0,
    @c_2("voucher_description")
    val description: String? = null,
    @c_2("vtypes_name")
    val typeName: String? = null,
    @c_2("vtypes_PK")
    val vTypesPK: Int? = null,
    @c_2("voucher_value")
    val value: String? = null,
    @c_2("voucher_expires")
    val expirationDate: String? = null,
    @c_2("voucher_used")
    val useDate: String? = null,
    @c_2("voucher_available")
    val available: String? = null,
    @c_2("voucher_status")
    val status: Int = -1,
    @c_2("discount_type")
    val discountType: Int = 0,
    @c_2("voucher_conditions")
    val conditions: String? = null,
    @c_2("vtypes_min_amount")
    private val vtypesMinAmount: String? = null,
    @c_2("voucher_type")
    val type: String? = null,
    @c_2("voucher_checked")
    val checked: Boolean = false,
    @c_2("voucher_min_order_amount")
    private val minOrderAmount: String? = null,
)
