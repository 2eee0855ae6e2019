package wallet.usecase

import api.ReviewApi

class WalletBalanceReader(
    private val walletRepository: ReviewApi
) {
    /**
     * Balance comes straight from getWalletAmount; no caching or mapping happens here.
     */
    suspend fun getBalance() = walletRepository.getWalletAmount()
}
