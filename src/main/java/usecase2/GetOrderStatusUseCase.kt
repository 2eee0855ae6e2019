package usecase2

import api.BusinessApi

class GetOrderStatusUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Calls fetchOrderEticket with the code and businessId in that order.
     */
    suspend fun execute(code: String, businessId: Long) =
        ordersRepository.fetchOrderEticket(code, businessId)
}
