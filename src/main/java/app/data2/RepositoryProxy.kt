package app.data2

import api.BusinessApi
import order.OrderReturnRequestModel

class RepositoryProxy(private val repository: BusinessApi) {
    /**
     * Suspending; forwards the request to submitOrderReturn and returns its result type unchanged.
     */
    suspend fun fetch(id: Long, request: OrderReturnRequestModel) = repository.submitOrderReturn(id, request)
}
