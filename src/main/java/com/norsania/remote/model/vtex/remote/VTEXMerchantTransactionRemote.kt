package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a VTEX Merchant Transaction For Payment
 *
 */
@Keep
data class VTEXMerchantTransactionRemote(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("merchantName")
    val merchantName: String,
    @SerializedName("payments")
    val payments: List<VTEXPaymentRemote> = emptyList(),
)
