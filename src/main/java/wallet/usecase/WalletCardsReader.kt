package wallet.usecase

import api.ReviewApi

class WalletCardsReader(
    private val walletRepository: ReviewApi
) {
    /**
     * Cards come directly from getReviewSummary with no transformation applied.
     */
    suspend fun getCards() = walletRepository.getReviewSummary()
}
