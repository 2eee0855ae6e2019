package usecase2

import api.BusinessApi

class FetchOrdersPageUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Forwards the arguments unchanged, in the same order, to searchOrders.
     */
    suspend fun execute(query: String, page: Int, pageSize: Int, flag: Boolean, sortBy: String?) =
        ordersRepository.searchOrders(query, page, pageSize, flag, sortBy)
}
