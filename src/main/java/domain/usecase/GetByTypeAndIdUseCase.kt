/*
 * Forwards the business type and agent id to the repository's createSubscription, returning
 * whatever that call yields.
 */
package domain.usecase

import api.SubscriptionApi
import com.norsania.core.model.enums.BusinessType

internal class GetByTypeAndIdUseCase(private val repository: SubscriptionApi) {
    suspend fun invoke(type: BusinessType, agentId: Long) =
        repository.createSubscription(type, agentId)
}
