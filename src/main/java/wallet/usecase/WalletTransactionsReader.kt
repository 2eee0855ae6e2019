package wallet.usecase

import api.ReviewApi

class WalletTransactionsReader(
    private val walletRepository: ReviewApi
) {
    /**
     * Transactions come straight from getReviewCount with no filtering here.
     */
    suspend fun getTransactions() = walletRepository.getReviewCount()
}
