/*
 * Gson model for one voucher that maps server JSON keys to properties; amounts and dates stay
 * unparsed strings.
 */
package com.norsania.remote.model.vouchers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from
 * these defaults for absent keys, such as status -1. Gson fills the two private minimum-amount
 * fields, but code outside this class cannot read them.
 */
@Keep
data class VoucherRemote (
    @SerializedName("voucher_PK")
    val pk: Int = 0,
    @SerializedName("voucher_description")
    val description: String? = null,
    @SerializedName("vtypes_name")
    val typeName: String? = null,
    @SerializedName("vtypes_PK")
    val vTypesPK: Int? = null,
    @SerializedName("voucher_value")
    val value: String? = null,
    @SerializedName("voucher_expires")
    val expirationDate: String? = null,
    @SerializedName("voucher_used")
    val useDate: String? = null,
    @SerializedName("voucher_available")
    val available: String? = null,
    @SerializedName("voucher_status")
    val status: Int = -1,
    @SerializedName("discount_type")
    val discountType: Int = 0,
    @SerializedName("voucher_conditions")
    val conditions: String? = null,
    @SerializedName("vtypes_min_amount")
    private val vtypesMinAmount: String? = null,
    @SerializedName("voucher_type")
    val type: String? = null,
    @SerializedName("voucher_checked")
    val checked: Boolean = false,
    @SerializedName("voucher_min_order_amount")
    private val minOrderAmount: String? = null,
)
