package usecase2

import api.BusinessApi

class GetOrderDetailsUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Delegates to fetchOrderFeatures with the raw query string.
     */
    suspend fun execute(query: String) = ordersRepository.fetchOrderFeatures(query)
}
