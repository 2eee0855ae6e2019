/*
 * Pix payment status reply, plus two status-name constants, Pending and Authorised.
 */
package com.norsania.norsania.model.checkout

const val PENDING = "Pending"

const val AUTHORISED = "Authorised"

data class CheckPixPaymentResponse(
    val resultCode: String,
    val orderId: String
)
