package usecase2

import api.BusinessApi

class GetOrderUseCase(
    private val repository: BusinessApi
) {
    /**
     * Delegates directly to fetchOrderByNumber with the same id.
     */
    suspend fun execute(id: Long) = repository.fetchOrderByNumber(id)
}
