/*
 * Identifies the transaction every VTEXPaymentDataRequest requires; id and merchantName must both
 * be supplied.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXPaymentTransactionRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("merchantName")
    val merchantName: String
)
