package wallet.usecase

import api.ReviewApi

class WalletCardsReader(
    private val walletRepository: ReviewApi
) {
    /**
     * Cards come directly from getWalletBalance with no transformation applied.
     */
    suspend fun getCards() = walletRepository.getWalletBalance()
}
