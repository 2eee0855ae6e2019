/*
 * Parses wallet data: an amount, an enabled flag, an optional journal of WalletJournalResponse
 * entries and an optional error text, with journal and error null by default.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletDataResponse(
	@SerializedName("amount") val amount: Float = 0F,
	@SerializedName("enabled") val enabled: Boolean = false,
	@SerializedName("journal") val journal: List<WalletJournalResponse>? = null,
	@SerializedName("error") val error: String? = null,
)
