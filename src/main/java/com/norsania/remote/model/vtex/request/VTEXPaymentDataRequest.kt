package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * Each property is written under the key given in its c_2 annotation, so renaming a property
 * leaves the serialized key unchanged. Transaction has no default and must always be supplied.
 */
@Keep
data class VTEXPaymentDataRequest(
    @c_2("paymentSystem")
    val paymentSystem: String = "",
    @c_2("value")
    val value: Int = 0,
    @c_2("referenceValue")
    val referenceValue: Int = 0,
    @c_2("fields")
    val fields: VTEXPaymentFieldsRequest? = null,
    @c_2("transaction")
    val transaction: VTEXPaymentTransactionRequest,
    @c_2("installments")
    val installments: Int = 1,
    @c_2("installmentsInterestRate")
    val installmentsInterestRate: Int = 0
)
