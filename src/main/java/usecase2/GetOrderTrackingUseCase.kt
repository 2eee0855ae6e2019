package usecase2

import api.BusinessApi

class GetOrderTrackingUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Returns the tracking history for the given id.
     */
    suspend fun execute(id: Long) = ordersRepository.fetchOrderTrackingHistory(id)
}
