/*
 * Builds an order summary by loading returnable data and stored addresses in parallel, then
 * attaching the addresses to the order model.
 */
package usecase2

import api.BusinessApi
import app.data.DataSource
import arrow.core.raise.either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LoadOrderSummaryUseCase(
    private val ordersRepository: BusinessApi,
    private val memberAddressRepository: DataSource
) {
    suspend fun loadOrderSummary(id: Long) =
        coroutineScope {
            either {
                // Both requests run concurrently; the order result is unwrapped before the addresses are awaited
                val ordersDeferred = async { ordersRepository.fetchReturnableData(id) }
                val addressesDeferred = async { memberAddressRepository.loadAll() }

                // On a failed fetch, bind makes either return Left, but coroutineScope still waits
                // for the address load to finish.
                val model = ordersDeferred.await().bind()
                val addresses = addressesDeferred.await()

                // copy keeps every other field of the fetched model.
                model.copy(userAddressList = addresses)
            }
        }
}
