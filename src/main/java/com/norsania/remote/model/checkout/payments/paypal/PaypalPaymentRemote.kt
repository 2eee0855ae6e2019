package com.norsania.remote.model.checkout.payments.paypal

import androidx.annotation.Keep
import serialization.RemoteKey

/**
 * Both fields default to null, so an empty PayPal payload still maps.
 */
@Keep
data class PaypalPaymentRemote(
    @RemoteKey("payment_method") val paymentMethod: String? = null,
    @RemoteKey("redirect_url") val redirectUrl: String? = null
)
