/*
 * Records the selected agreement and payment method; the property paymenMethodSelected is filled
 * from the JSON key paymentMethodSelected.
 */
package com.norsania.remote.model.checkout.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentSummaryRemote(
    @SerializedName("agreementSelected") var agreementSelected: String,
    @SerializedName("paymentMethodSelected") val paymenMethodSelected: String
)
