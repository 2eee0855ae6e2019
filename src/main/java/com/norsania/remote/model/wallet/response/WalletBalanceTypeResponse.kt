/*
 * One balance entry pairing a type string with its float amount.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletBalanceTypeResponse(
	@SerializedName("type") val type: String,
	@SerializedName("balance") val balance: Float
)
