/*
 * Gson model mapping member_name to godFatherName and voucher_value to godSonVoucherValue, both as
 * strings.
 */
package com.norsania.norsania.model.myaccount

import com.google.gson.annotations.SerializedName

data class SponsorData(
        @field:SerializedName("member_name")
        val godFatherName: String,

        @field:SerializedName("voucher_value")
        val godSonVoucherValue: String
)
