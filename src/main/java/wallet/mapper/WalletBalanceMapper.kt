/*
 * Picks the transaction and virtual wallet balances out of the response's options by their type
 * string.
 */
package wallet.mapper

import com.norsania.remote.model.wallet.response.WalletBalanceResponse
import wallet.WalletBalance

class WalletBalanceMapper {

    fun map(from: WalletBalanceResponse): WalletBalance {
        return with(from) {
            WalletBalance(
                balance = options.firstOrNull { it.type == "transaction" }?.balance ?: 0f,
                virtualBalance = options.firstOrNull { it.type == "virtual" }?.balance ?: 0f
            )
        }
    }

    companion object
}
