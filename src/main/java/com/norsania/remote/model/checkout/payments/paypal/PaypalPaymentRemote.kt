/*
 * Holds the payment method and redirect URL that Gson reads for a PayPal payment. Either may be
 * null.
 */
package com.norsania.remote.model.checkout.payments.paypal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaypalPaymentRemote(
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("redirect_url") val redirectUrl: String? = null
)
