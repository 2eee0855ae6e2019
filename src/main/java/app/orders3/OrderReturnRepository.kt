/*
 * Forwards order-return requests to OrdersApi, passing most of them through the inherited run
 * helper, whose Result2 outcome createReturnRequest and cancelReturnRequest branch on.
 * submitReturnRequest instead starts two API calls at once inside a coroutine scope and pairs
 * their results. It passes each result through a CancellationHandle that is disposed on every exit
 * path. Cancellation-type failures there become Result2.Failure, while other throwables are
 * rethrown wrapped.
 */
package app.orders3

import cancellation.CancellationException
import cancellation.CancellationHandle
import cancellation.ErrorMapper
import app.errors.ApiError
import app.net.RequestRunner
import app.network.error.toResultByStatus
import app.orders.OrdersApi
import result.Result2
import result.wrapException
import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class OrderReturnRepository(
    private val api: OrdersApi
) : RequestRunner() {

    suspend fun fetchReturnReasons(orderId: String) = run {
        api.fetchReturnReasons(orderId)
    }

    suspend fun fetchReturnPolicy() = run {
        api.fetchReturnPolicy()
    }

    suspend fun fetchReturnableData(
        orderId: String,
        productSku: Long,
        orderLineReference: String
    ) = run {
        api.fetchReturnableData(orderId, productSku, orderLineReference)
    }

    suspend fun submitReturnRequest(
        productSku: Long,
        orderLineReference: String
    ) = coroutineScope {
        // A fresh handle is made for each call, and every branch below disposes it before
        // returning or throwing.
        val handle = CancellationHandle(false)
        try {
            // Both requests start together; their responses are bound in order.
            val olr = async { api.fetchReturnableItems(productSku, orderLineReference) }
            val rr = async { api.fetchReasonsForReference(orderLineReference) }
            // A CancellationException from either execute call skips the remaining steps and is
            // turned into a Result2.Failure through ErrorMapper, which also receives the handle.
            val returnableData = handle.execute(olr.await().toResultByStatus())
            val result = returnableData to handle.execute(rr.await().toResultByStatus())
            handle.dispose()
            Result2.Success(result)
        } catch (ex: CancellationException) {
            handle.dispose()
            Result2.Failure(ErrorMapper.map(ex, handle))
        } catch (throwable: Throwable) {
            handle.dispose()
            // Any other throwable propagates, wrapped, rather than becoming a Failure.
            throw wrapException(throwable)
        }
    }

    suspend fun fetchReturnStatus(
        orderId: String,
        returnId: Long
    ) = run {
        api.fetchReturnStatus(orderId, returnId)
    }

    suspend fun createReturnRequest(
        orderId: Long,
        request: OrderReturnRequestApiModel
    ): Result2<Long> {
        // A Failure is passed through unchanged; on success only returnId is kept, converted to
        // Long.
        return when (val result = run { api.createReturnRequest(orderId, request) }) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(result.value.returnId.toLong())
        }
    }

    suspend fun cancelReturnRequest(
        returnId: String,
        orderId: String
    ) {
        // Both branches only evaluate an expression, so the function returns Unit whatever the
        // outcome.
        when (val result = run { api.cancelReturnRequest(orderId, returnId) }) {
            is Result2.Failure -> result.error
            is Result2.Success -> result.value
        }
    }
}
