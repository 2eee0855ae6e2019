/*
 * Forwards the id to the repository's cancelSubscription and returns its result.
 */
package domain.usecase

import api.SubscriptionApi

internal class GetByIdUseCase(private val repository: SubscriptionApi) {
    suspend fun invoke(id: Long) = repository.cancelSubscription(id)
}
