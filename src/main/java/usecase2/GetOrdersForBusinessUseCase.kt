/*
 * Looks up businesses of one type through getBusinessesByType, returning its result unchanged.
 */
package usecase2

import api.BusinessApi
import com.norsania.core.model.enums.BusinessType

class GetOrdersForBusinessUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Omitted arguments become a null query and a false flag.
     */
    suspend fun execute(type: BusinessType, query: String? = null, flag: Boolean = false) =
        ordersRepository.getBusinessesByType(type, query, flag)
}
