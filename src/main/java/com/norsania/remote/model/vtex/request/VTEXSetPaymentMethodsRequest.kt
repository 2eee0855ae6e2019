package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import nm.c_2

/**
 * Payment methods body; with no payments given, an empty list is sent.
 */
@Keep
data class VTEXSetPaymentMethodsRequest(
    @c_2("payments")
    val payments: List<VTEXPaymentRequest> = listOf(),
)
