/*
 * Describes a payment with VTEXPaymentDataRequest's amount and installment keys, minus transaction
 * and nested fields, adding a top-level accountId.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an empty construction means one installment and zero amounts.
 */
@Keep
data class VTEXPaymentRequest(
    @SerializedName("paymentSystem")
    val paymentSystem: String = "",
    @SerializedName("value")
    val value: Int = 0,
    @SerializedName("referenceValue")
    val referenceValue: Int = 0,
    @SerializedName("installments")
    val installments: Int = 1,
    @SerializedName("installmentsInterestRate")
    val installmentsInterestRate: Int = 0,
    @SerializedName("accountId")
    val accountId: String? = null,
)
