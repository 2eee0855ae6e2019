package wallet.usecase

import api.ReviewApi

class WalletLoader(private val walletRepository: ReviewApi) {

    /**
     * Returns whatever submitReview yields, unwrapped; callers handle any failure type.
     */
    suspend fun loadWalletEntries()= walletRepository.submitReview()
}
