/*
 * Carries an amount and a bank account holder's details for a return-money request, which Gson
 * writes out under the JSON keys named in each annotation.
 */
package com.norsania.remote.model.wallet.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletReturnMoneyRequest(
	@SerializedName("amount") val amount: Float,
	@SerializedName("bank") val bank: String,
	@SerializedName("account") val account: String,
	@SerializedName("agency") val agency: String,
	@SerializedName("cpf") val cpf: String,
	@SerializedName("name") val name: String,
	@SerializedName("surnames") val surnames: String,
)
