package usecase2

import api.BusinessApi

class GetOrderTrackingUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Returns getBusinessStatus for the given id.
     */
    suspend fun execute(id: Long) = ordersRepository.getBusinessStatus(id)
}
