/*
 * Holds the "godfather_name" and "godson_voucher_value" JSON fields under renamed Kotlin
 * properties via SerializedName.
 */
package com.norsania.norsania.model.myaccount.mgm

import com.google.gson.annotations.SerializedName

data class SponsoredData(
    @SerializedName("godfather_name")
    val godFatherName: String,
    @SerializedName("godson_voucher_value")
    val godSonVoucherValue: Int)
