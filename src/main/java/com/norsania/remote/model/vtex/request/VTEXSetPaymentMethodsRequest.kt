/*
 * Defines a Gson request body holding payment entries, which sends an empty array when none are
 * given.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VTEXSetPaymentMethodsRequest(
    @SerializedName("payments")
    val payments: List<VTEXPaymentRequest> = listOf(),
)
