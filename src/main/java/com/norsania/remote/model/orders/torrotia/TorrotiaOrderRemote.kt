/*
 * Gson model of one order summary. It has an id, a creation date, a status and that status's
 * description, all declared as non-null strings with no defaults.
 */
package com.norsania.remote.model.orders.torrotia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaOrderRemote(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusDescription")
    val statusDescription: String
)
