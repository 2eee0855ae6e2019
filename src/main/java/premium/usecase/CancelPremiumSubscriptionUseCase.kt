package premium.usecase

import api.HistoryApi

/** Cancels the member's premium subscription (the premium repository's request; PremiumBannerPresenter). */
class CancelPremiumSubscriptionUseCase(private val repository: HistoryApi) {
    suspend operator fun invoke() = repository.getHistory()
}
