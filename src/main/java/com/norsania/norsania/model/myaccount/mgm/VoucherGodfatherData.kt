/*
 * Maps voucher figures and the voucher code from JSON, with each property bound to the key named
 * in its SerializedName.
 */
package com.norsania.norsania.model.myaccount.mgm

import com.google.gson.annotations.SerializedName

/**
 * A property can be renamed freely, but editing an annotation string changes which JSON key Gson
 * reads.
 */
data class VoucherGodfatherData(
        @SerializedName("godfather_voucher_value")
        val godFatherValue: Int,
        @SerializedName("godson_voucher_value")
        val godSonValue: Int,
        @SerializedName("godfather_voucher_amount")
        val godFatherAmount: Int,
        @SerializedName("godfather_voucher_pending")
        val godFatherPending: Int,
        @SerializedName("godfather_godson_count")
        val godFatherGodSonCount: Int,
        @SerializedName("voucher_code")
        val code: String)
