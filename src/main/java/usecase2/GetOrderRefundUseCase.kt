package usecase2

import api.BusinessApi

class GetOrderRefundUseCase(
    private val repository: BusinessApi
) {
    /**
     * Calls unlinkBusiness with the same code and businessId.
     */
    suspend fun execute(code: String, businessId: Long) =
        repository.unlinkBusiness(code, businessId)
}
