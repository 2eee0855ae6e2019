/*
 * Forwards type, optional id and query, and page number to listBusinesses without changes.
 */
package usecase2

import api.BusinessApi
import com.norsania.core.model.enums.BusinessType

class SearchOrdersUseCase(
    private val ordersRepository: BusinessApi
) {
    suspend fun execute(type: BusinessType, id: Long?, query: String?, page: Int) =
        ordersRepository.listBusinesses(type, id, query, page)
}
