/*
 * Holds the body that Gson writes to ask for a return of the listed products to an address.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * By default Gson leaves out a null uuid, refundMethodId or memberCPF, and member_cpf is the only
 * snake_case key.
 */
@Keep
data class OrderReturnRequestApiModel(
            @SerializedName("addressId") val addressId: Long,
            @SerializedName("products") val products: List<ProductRequestApiModel>,
            @SerializedName("uuid") val uuid: String?,
            @SerializedName("refundMethodId") val refundMethodId: Int?,
            @SerializedName("bonusable") val bonusable: Boolean,
            @SerializedName("member_cpf") val memberCPF: String?)
