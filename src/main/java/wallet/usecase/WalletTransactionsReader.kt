package wallet.usecase

import api.ReviewApi

class WalletTransactionsReader(
    private val walletRepository: ReviewApi
) {
    /**
     * Transactions come straight from getWalletLedger with no filtering here.
     */
    suspend fun getTransactions() = walletRepository.getWalletLedger()
}
