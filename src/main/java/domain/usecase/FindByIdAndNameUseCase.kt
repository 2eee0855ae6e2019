/*
 * Forwards the id and url to the repository's renewSubscription and returns its result.
 */
package domain.usecase

import api.SubscriptionApi

internal class FindByIdAndNameUseCase(private val repository: SubscriptionApi) {
    suspend fun invoke(id: Long, url: String) = repository.renewSubscription(id, url)
}
