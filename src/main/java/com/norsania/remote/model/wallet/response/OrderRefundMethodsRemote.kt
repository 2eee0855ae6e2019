/*
 * Parses an order's refund settings: an enabled flag, a message, two flags and the list of refund
 * options.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * requiredCPF is read from the JSON key requiredMemberCPF.
 */
@Keep
data class OrderRefundMethodsRemote(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("bonusable") val bonusable: Boolean = false,
    @SerializedName("requiredMemberCPF") val requiredCPF: Boolean = false,
    @SerializedName("options") val options: List<OrderRefundMethodOptionRemote> = emptyList(),
)
