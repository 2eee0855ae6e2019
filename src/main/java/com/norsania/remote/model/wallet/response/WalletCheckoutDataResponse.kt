/*
 * Wallet details for checkout; amounts arrive as strings, and amountLeft may be absent, staying
 * null.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletCheckoutDataResponse(
	@SerializedName("enabled") val enabled: Boolean,
	@SerializedName("wallet_amount") val walletAmount: String,
	@SerializedName("amount_left") val amountLeft: String? = null
)
