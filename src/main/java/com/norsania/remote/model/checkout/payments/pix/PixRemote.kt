package com.norsania.remote.model.checkout.payments.pix

import androidx.annotation.Keep
import nm.c_2

@Keep
data class PixRemote(
    @field:c_2(PAYMENT_ID_PARAM)
    val paymentId: String,
    @field:c_2(ACTION_PARAM)
    val action: PixActionRemote
) {
    /**
     * The field annotations reuse these constants, so renaming a value changes that property's
     * key.
     */
    companion object {
        const val PAYMENT_ID_PARAM = "payment_id"
        const val ACTION_PARAM = "action"
    }
}
