/*
 * Request body for creating a transaction, pairing a reference id with amounts and opt-in flags.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All amounts are Ints that default to zero, and both flags default to false.
 */
@Keep
data class VTEXCreateTransactionRequest(
    @SerializedName("referenceId") val referenceId: String = "",
    @SerializedName("savePersonalData") val savePersonalData: Boolean = false,
    @SerializedName("optinNewsLetter") val optinNewsLetter: Boolean = false,
    @SerializedName("value") val value: Int = 0,
    @SerializedName("referenceValue") val referenceValue: Int = 0,
    @SerializedName("interestValue") val interestValue: Int = 0,
)
