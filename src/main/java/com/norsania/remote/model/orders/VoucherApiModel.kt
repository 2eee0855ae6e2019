/*
 * Holds a voucher's nullable name and amount, in the same shape as the promotion model.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherApiModel(
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("name")
    val name: String?
)
