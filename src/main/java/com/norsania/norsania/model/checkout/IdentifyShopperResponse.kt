package com.norsania.norsania.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a 3ds identify shopper action that is sent from the server
 */

data class IdentifyShopperResponse(
    @SerializedName("tds_resultCode")
    val resultCode: String,
    @SerializedName("tds_paymentData")
    val paymentData: String?,
    @SerializedName("tds_challengeToken")
    val challengeToken: String?,
    @SerializedName("tds_paymentId")
    val paymentId: String?)
