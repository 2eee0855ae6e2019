/*
 * Pairs a Pix payment id with its nested action, read by Gson; the companion constants hold the
 * JSON keys so other code can use the same names.
 */
package com.norsania.remote.model.checkout.payments.pix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PixRemote(
    @field:SerializedName(PAYMENT_ID_PARAM)
    val paymentId: String,
    @field:SerializedName(ACTION_PARAM)
    val action: PixActionRemote
) {
    companion object {
        const val PAYMENT_ID_PARAM = "payment_id"
        const val ACTION_PARAM = "action"
    }
}
