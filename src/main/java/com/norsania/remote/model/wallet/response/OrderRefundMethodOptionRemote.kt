/*
 * One refund option parsed by Gson: an id plus its display label.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderRefundMethodOptionRemote(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String
)
