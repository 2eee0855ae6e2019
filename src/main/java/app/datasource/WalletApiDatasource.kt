/*
 * Declares suspending wallet calls for checkout data, amount, balance, ledger and refund methods,
 * each keyed by an optional member id. It also declares a money-return request. Each answer is
 * wrapped in Result2.
 */
package app.datasource

import com.norsania.remote.model.wallet.request.WalletReturnMoneyRequest
import com.norsania.remote.model.wallet.response.OrderRefundMethodsRemote
import com.norsania.remote.model.wallet.response.WalletAmountResponse
import com.norsania.remote.model.wallet.response.WalletBalanceResponse
import com.norsania.remote.model.wallet.response.WalletCheckoutResponse
import com.norsania.remote.model.wallet.response.WalletLedgerResponse
import result.Result2

/**
 * The member's wallet (app.auth3.WalletRepository); a null member id fails without a call.
 */
interface WalletApiDatasource {
    suspend fun getWalletCheckout(userId: Long?): Result2<WalletCheckoutResponse>

    suspend fun getWalletAmount(userId: Long?): Result2<WalletAmountResponse>

    suspend fun getRefundMethods(userId: Long?): Result2<OrderRefundMethodsRemote>

    /**
     * Takes a request object instead of a member id, and its answer is untyped.
     */
    suspend fun returnMoney(request: WalletReturnMoneyRequest): Result2<Any>

    suspend fun getWalletBalance(userId: Long?): Result2<WalletBalanceResponse>

    suspend fun getWalletLedger(userId: Long?): Result2<WalletLedgerResponse>
}
