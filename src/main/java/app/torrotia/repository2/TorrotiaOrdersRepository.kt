/*
 * Fetches orders from TorrotiaService and turns successful responses into shared order models with
 * TorrotiaOrdersMapper. Each method follows the same pattern: call the service, map the value on
 * Success, and return a Failure unchanged so the caller sees the service's own error. The
 * repository holds no state of its own, and its methods are suspend functions, so they must be
 * called from a coroutine.
 */
package app.torrotia.repository2

import app.torrotia.service.TorrotiaService
import order.OrderConfirmation
import order.OrderDetail
import order.OrderListData
import result.Result2
import app.torrotia.mapper.TorrotiaOrdersMapper

class TorrotiaOrdersRepository(
    private val ordersApiDataSource: TorrotiaService,
    private val torrotiaOrdersMapper: TorrotiaOrdersMapper,
) {

    suspend fun getOrders(): Result2<OrderListData> {
        val result = ordersApiDataSource.getTorrotiaOrders()
        return when (result) {
            is Result2.Success -> {
                val orderList = torrotiaOrdersMapper.mapOrderList(result.value)
                Result2.Success(value = orderList)
            }
            is Result2.Failure -> {
                result
            }
        }
    }

    /**
     * orderId and page go to the service unchanged, and the response becomes a confirmation
     * summary.
     */
    suspend fun getOrderGroup(orderId: String, page: Int): Result2<OrderConfirmation> {
        val result = ordersApiDataSource.getTorrotiaOrderGroup(orderId, page)
        return when (result) {
            is Result2.Success -> {
                val orderList = torrotiaOrdersMapper.mapOrderGroup(result.value)
                Result2.Success(value = orderList)
            }
            is Result2.Failure -> {
                result
            }
        }
    }

    suspend fun getOrderDetail(orderId: String): Result2<OrderDetail> {
        val result = ordersApiDataSource.getTorrotiaOrderDetail(orderId)
        return when (result) {
            is Result2.Success -> {
                val orderDetail = torrotiaOrdersMapper.mapOrderDetail(result.value)
                Result2.Success(value = orderDetail)
            }
            is Result2.Failure -> {
                result
            }
        }
    }
}
