package com.norsania.norsania.model.checkout

import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.google.gson.annotations.SerializedName

/**
 * Data class representing an invoke payment response from the server
 */

data class CheckoutV2Response(
    @SerializedName("tds_resultCode")
    val resultCode: String,
    @SerializedName("tds_paymentData")
    val paymentData: String?,
    @SerializedName("tds_fingerprintToken")
    val fingerprintToken: String?,
    @SerializedName("tds_challengeToken")
    val challengeToken: String?,
    @SerializedName("tds_paymentId")
    val paymentId: String?,
    @SerializedName("tds_redirectAction")
    val redirectAction: RedirectAction?)
