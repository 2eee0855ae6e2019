package com.norsania.norsania.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a 3DS challenge action that is sent from the server
 */

data class Challenge3DSResponse(
    @SerializedName("tds_resultCode")
    val resultCode: String,
    @SerializedName("order_id")
    val paymentId: String?
)
