package com.norsania.norsania.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Data class wrapping a Pix payment action and its payment id from the server
 */
data class PixResponseWrapper(
    val action: PixResponse,
    @SerializedName("payment_id")
    val paymentId: String
)
