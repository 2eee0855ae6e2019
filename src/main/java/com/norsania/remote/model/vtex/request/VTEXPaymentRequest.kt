package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * Has the same keys as VTEXPaymentDataRequest, with accountId in place of fields and no
 * transaction. Installments defaults to one.
 */
@Keep
data class VTEXPaymentRequest(
    @c_2("paymentSystem")
    val paymentSystem: String = "",
    @c_2("value")
    val value: Int = 0,
    @c_2("referenceValue")
    val referenceValue: Int = 0,
    @c_2("installments")
    val installments: Int = 1,
    @c_2("installmentsInterestRate")
    val installmentsInterestRate: Int = 0,
    @c_2("accountId")
    val accountId: String? = null,
)
