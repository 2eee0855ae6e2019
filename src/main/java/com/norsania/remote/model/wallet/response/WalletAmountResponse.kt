/*
 * Parses a wallet's balance and enabled flag, defaulting to 0 and false.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletAmountResponse(
    @SerializedName("balance") val balance: Float = 0f,
    @SerializedName("enabled") val enabled: Boolean = false
)
