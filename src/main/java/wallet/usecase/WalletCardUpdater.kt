package wallet.usecase

import api.ReviewApi
import wallet.WalletReturn

class WalletCardUpdater(
    private val walletRepository: ReviewApi
) {
    /**
     * Passes walletReturn through unchanged to returnMoney and returns its result.
     */
    suspend fun updateCard(walletReturn: WalletReturn) = walletRepository.returnMoney(walletReturn)
}
