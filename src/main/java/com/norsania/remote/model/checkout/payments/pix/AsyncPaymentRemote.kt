package com.norsania.remote.model.checkout.payments.pix

import androidx.annotation.Keep
import nm.c_2

/**
 * resultCode is required and non-null; only orderId may be left out.
 */
@Keep
data class AsyncPaymentRemote(
    @field:c_2("resultCode")
    val resultCode: String,
    @field:c_2("orderId")
    val orderId: String? = null
)
