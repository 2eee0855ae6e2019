package usecase2

import api.BusinessApi

class FetchOrdersPageUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Forwards the arguments unchanged, in the same order, to searchBusinesses.
     */
    suspend fun execute(query: String, page: Int, pageSize: Int, flag: Boolean, sortBy: String?) =
        ordersRepository.searchBusinesses(query, page, pageSize, flag, sortBy)
}
