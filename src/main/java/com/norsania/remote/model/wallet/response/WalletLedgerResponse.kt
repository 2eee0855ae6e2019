package com.norsania.remote.model.wallet.response

import androidx.annotation.Keep
import nm.c_2

/**
 * The wallet data defaults to null, so callers must handle a ledger that carries no wallet data.
 */
@Keep
data class WalletLedgerResponse(
    @c_2("wallet_data")
    val walletData: WalletDataResponse? = null
)
