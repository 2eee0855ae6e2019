/*
 * Holds the optional card and account fields nested in VTEXPaymentDataRequest.fields, each written
 * under its annotated key.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only validationCode is non-null; every other property defaults to null.
 */
@Keep
data class VTEXPaymentFieldsRequest(
    @SerializedName("holderName")
    val holderName: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("validationCode")
    val validationCode: String = "",
    @SerializedName("dueDate")
    val dueDate: String? = null,
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("firstDigits")
    val firstDigits: String? = null
)
