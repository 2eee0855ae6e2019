/*
 * Carries a Solneno payment URL and numeric payment id, both optional; the companion constants
 * supply the JSON keys used by the annotations.
 */
package com.norsania.remote.model.checkout.payments.solneno

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SolnenoRemote(
    @field:SerializedName(PAYMENT_URL)
    val paymentUrl: String? = null,
    @field:SerializedName(PAYMENT_ID)
    val paymentId: Long? = null
) {
    companion object {
        const val PAYMENT_URL = "payment_url"
        const val PAYMENT_ID = "payment_id"
    }
}
