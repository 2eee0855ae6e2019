package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each property is written under the key given in its @SerializedName annotation, so renaming a property
 * leaves the serialized key unchanged. Transaction has no default and must always be supplied.
 */
@Keep
data class VTEXPaymentDataRequest(
    @SerializedName("paymentSystem")
    val paymentSystem: String = "",
    @SerializedName("value")
    val value: Int = 0,
    @SerializedName("referenceValue")
    val referenceValue: Int = 0,
    @SerializedName("fields")
    val fields: VTEXPaymentFieldsRequest? = null,
    @SerializedName("transaction")
    val transaction: VTEXPaymentTransactionRequest,
    @SerializedName("installments")
    val installments: Int = 1,
    @SerializedName("installmentsInterestRate")
    val installmentsInterestRate: Int = 0
)
