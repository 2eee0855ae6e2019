/*
 * Wraps the PayPal payment details that Gson reads under the paypal_data key.
 */
package com.norsania.remote.model.checkout.payments.paypal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaypalRemote(
    @SerializedName("paypal_data") val paypalData: PaypalPaymentRemote? = null
) {
    companion object {
        /**
         * Repeats the SerializedName key above, so both must change together.
         */
        const val PAYPAL_DATA_PARAM = "paypal_data"
    }
}
