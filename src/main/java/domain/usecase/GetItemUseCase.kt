/*
 * Forwards the user id to the repository's getSubscription and returns its result.
 */
package domain.usecase

import api.SubscriptionApi

internal class GetItemUseCase(private val repository: SubscriptionApi) {
    suspend fun invoke(userId: Long) = repository.getSubscription(userId)
}
