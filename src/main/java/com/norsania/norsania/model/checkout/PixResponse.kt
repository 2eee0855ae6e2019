package com.norsania.norsania.model.checkout

/**
 * Data class representing a Pix payment action from the server
 */
data class PixResponse(
    val paymentData: String,
    val paymentMethodType: String,
    val type: String,
    val url: String,
    val qrCodeData: String
)
