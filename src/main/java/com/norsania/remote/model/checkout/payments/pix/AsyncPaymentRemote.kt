/*
 * Holds an asynchronous payment result read by Gson: a required result code and an order id that
 * may be null.
 */
package com.norsania.remote.model.checkout.payments.pix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AsyncPaymentRemote(
    @field:SerializedName("resultCode")
    val resultCode: String,
    @field:SerializedName("orderId")
    val orderId: String? = null
)
