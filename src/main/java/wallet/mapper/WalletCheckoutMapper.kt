package wallet.mapper

import com.norsania.remote.model.wallet.response.WalletCheckoutResponse
import core.mapper.ApiMapper
import wallet.WalletCheckout

internal class WalletCheckoutMapper : ApiMapper<WalletCheckoutResponse, WalletCheckout> {

    override fun map(from: WalletCheckoutResponse): WalletCheckout? {
        // A response without a wallet maps to null, not to a disabled WalletCheckout.
        return from.wallet?.let { wallet ->
            with(wallet) {
                WalletCheckout(
                    isEnabled = enabled,
                    remainingValue = amountLeft ?: "",
                    walletValue = walletAmount
                )
            }
        }
    }
}
