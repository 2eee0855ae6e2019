/*
 * Turns a checkout response into an optional wallet summary. A null wallet gives null, and a null
 * amountLeft becomes an empty string.
 */
package wallet.mapper

import com.norsania.remote.model.wallet.response.WalletCheckoutResponse
import com.norsania.domain.base.Mapper
import wallet.WalletCheckout

class WalletCheckoutMapper : Mapper<WalletCheckoutResponse, WalletCheckout?> {

    override fun map(from: WalletCheckoutResponse): WalletCheckout? {
        return from.wallet?.let { wallet ->
            with(wallet) {
                // enabled and walletAmount are copied unchanged.
                WalletCheckout(
                    enabled = enabled,
                    amountLeft = amountLeft ?: "",
                    walletAmount = walletAmount
                )
            }
        }
    }
}
