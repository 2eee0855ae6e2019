/*
 * Carries the card holder name, number, CVV and expiration date as plain strings, each serialized
 * by Gson under its SerializedName key, such as cardCvv.
 */
package com.norsania.remote.model.checkout.psp.malga

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateCardRequestRemote(
    @SerializedName("cardHolderName")
    val holderName: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("cardCvv")
    val cardCVV: String,
    @SerializedName("cardExpirationDate")
    val cardExpirationDate: String,
)
