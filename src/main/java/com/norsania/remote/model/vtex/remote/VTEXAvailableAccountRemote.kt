/*
 * Holds a stored payment account read by Gson, exposing its raw payment system only as a parsed
 * enum.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType

@Keep
data class VTEXAvailableAccountRemote(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("paymentSystem")
    private val paymentSystem: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("bin")
    val bin: String = "",
    @SerializedName("isExpired")
    val isExpired: Boolean,
    @SerializedName("expirationDate")
    val expirationDate: String? = null,
) {
    /**
     * Parsed again on each read, so paymentSystem "2" gives VISA.
     */
    val paymentSystemType: VTEXPaymentSystemType
        get() = VTEXPaymentSystemType.fromId(paymentSystem)
}
