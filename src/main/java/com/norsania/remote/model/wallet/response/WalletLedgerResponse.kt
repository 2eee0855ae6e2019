/*
 * Maps the wallet_data key of the payload to an optional wallet data object that defaults to null.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletLedgerResponse(
    @SerializedName("wallet_data")
    val walletData: WalletDataResponse? = null
)
