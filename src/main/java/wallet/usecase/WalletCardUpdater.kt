package wallet.usecase

import api.ReviewApi
import wallet.WalletReturn

class WalletCardUpdater(
    private val walletRepository: ReviewApi
) {
    /**
     * Passes walletReturn through unchanged to postReview and returns its result.
     */
    suspend fun updateCard(walletReturn: WalletReturn) = walletRepository.postReview(walletReturn)
}
