/*
 * Gson model of a transaction: its id, order group, merchant transactions and sellers.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only id is declared nullable; sellers is untyped.
 */
@Keep
data class VTEXTransactionRemote(
    @SerializedName("id") val id: String? = null,
    @SerializedName("orderGroup") val orderGroup: String = "",
    @SerializedName("merchantTransactions") val merchantTransactions: List<VTEXMerchantTransactionRemote> = emptyList(),
    @SerializedName("sellers") val sellers: List<Any> = emptyList(),
)
