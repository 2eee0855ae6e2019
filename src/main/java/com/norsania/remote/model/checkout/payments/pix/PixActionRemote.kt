package com.norsania.remote.model.checkout.payments.pix

import androidx.annotation.Keep
import nm.c_2

@Keep
data class PixActionRemote(
    @field:c_2("paymentData")
    val paymentData: String,
    @field:c_2("paymentMethodType")
    val paymentMethodType: String,
    @field:c_2("type")
    val type: String,
    @field:c_2("url")
    val url: String,
    @field:c_2("qrCodeData")
    val qrCodeData: String
)
