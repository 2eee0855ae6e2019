/*
 * Wraps a list of typed balances under the JSON key options, empty by default.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletBalanceResponse(
	@SerializedName("options") val options: List<WalletBalanceTypeResponse> = emptyList()
)
