/*
 * Describes the action returned for a Pix payment: payment data, payment method type, action type,
 * a URL and QR code data, all required strings.
 */
package com.norsania.remote.model.checkout.payments.pix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches to JSON keys by
 * reflection.
 */
@Keep
data class PixActionRemote(
    @field:SerializedName("paymentData")
    val paymentData: String,
    @field:SerializedName("paymentMethodType")
    val paymentMethodType: String,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("qrCodeData")
    val qrCodeData: String
)
