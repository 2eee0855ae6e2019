/*
 * Wraps BusinessApi so callers fetch the orders of one business type through a single suspending
 * call.
 */
package usecase2

import api.BusinessApi
import com.norsania.core.model.enums.BusinessType

class GetBusinessOrdersUseCase(
    private val ordersRepository: BusinessApi
) {
    /**
     * Returns fetchOrderList for the type.
     */
    suspend fun execute(type: BusinessType) = ordersRepository.fetchOrderList(type)
}
