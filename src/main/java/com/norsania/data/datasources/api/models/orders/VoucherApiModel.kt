/*
 * Gson-mapped voucher entry, pairing a nullable amount with a nullable name.
 */
package com.norsania.data.datasources.api.models.orders

import com.google.gson.annotations.SerializedName

data class VoucherApiModel(
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("name")
    val name: String?
)
