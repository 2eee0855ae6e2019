package wallet.usecase

import api.ReviewApi

class WalletLoader(private val walletRepository: ReviewApi) {

    /**
     * Returns whatever getRefundMethods yields, unwrapped; callers handle any failure type.
     */
    suspend fun loadWalletEntries()= walletRepository.getRefundMethods()
}
