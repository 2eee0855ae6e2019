/*
 * Carries the pix and solneno payloads as Any?, in whatever generic shape Gson builds for them.
 */
package com.norsania.remote.model.checkout.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethodRemote (
    @SerializedName("pix") var pix: Any?,
    @SerializedName("solneno") var solneno: Any?
)
