package usecase2

import api.BusinessApi

class GetOrderRefundUseCase(
    private val repository: BusinessApi
) {
    /**
     * Calls requestOrderEticket with the same code and businessId.
     */
    suspend fun execute(code: String, businessId: Long) =
        repository.requestOrderEticket(code, businessId)
}
