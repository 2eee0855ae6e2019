/*
 * Checkout payload wrapping an optional wallet section, null when not supplied.
 */
package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletCheckoutResponse(@SerializedName("wallet") val wallet: WalletCheckoutDataResponse? = null)
