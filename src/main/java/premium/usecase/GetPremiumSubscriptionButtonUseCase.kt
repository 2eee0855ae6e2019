package premium.usecase

import api.HistoryApi

/** The premium subscription button (text, description, action) the premium banner shows. */
class GetPremiumSubscriptionButtonUseCase(private val repository: HistoryApi) {
    suspend operator fun invoke() = repository.clearHistory()
}
