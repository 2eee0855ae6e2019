package usecase2

import api.BusinessApi
import com.norsania.core.model.enums.BusinessType

class GetBusinessOrdersUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Returns getBusinessCount for the type, not a list of orders.
     */
    suspend fun execute(type: BusinessType) = ordersRepository.getBusinessCount(type)
}
