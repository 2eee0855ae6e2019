/*
 * Gson model mapping the "norsaniaCardVoucherAmount" key onto voucherAmount, kept as text.
 */
package com.norsania.remote.model.vouchers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NorsaniaCardVoucherRemote(
    @SerializedName("norsaniaCardVoucherAmount")
    val voucherAmount: String
)
