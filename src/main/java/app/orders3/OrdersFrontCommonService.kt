/*
 * Every method hands one call on the front orders API to executeForData, inherited from
 * ApiResponseRepository, and returns the Result2 that helper builds instead of the raw API value.
 * The methods do not depend on each other and need no call order. The only thing they share is the
 * injected API; the class keeps no other state.
 */
package app.orders3

import api.OrdersFrontApi
import app.net.ApiResponseRepository
import result.Result2
import com.norsania.remote.model.orders.OrderEticketRemote
import com.norsania.remote.model.orders.OrderTrackingHistoryRemote
import com.norsania.remote.model.orders.detail.OrderDetailBean
import com.norsania.remote.model.orders.list.OrderListBean

class OrdersFrontCommonService(
    private val ordersApi: OrdersFrontApi
) : ApiResponseRepository() {

    suspend fun createReturnRequest(
        orderId: String,
        reasonId: Int,
        itemId: Int,
        restock: Boolean,
        comment: String
    ): Result2<Boolean> = executeForData {
        ordersApi.createReturnRequest(orderId, reasonId, itemId, restock, comment)
    }

    suspend fun getOrderList(): Result2<OrderListBean> = executeForData {
        ordersApi.getOrderList()
    }

    suspend fun getOrderDetails(orderId: Long): Result2<OrderEticketRemote> = executeForData {
        ordersApi.getOrderDetails(orderId)
    }

    suspend fun getOrderByStringId(orderId: String): Result2<OrderDetailBean> = executeForData {
        // toLong parses only decimal text that fits in a Long, so an id such as "A12" or "" throws
        // NumberFormatException inside the executeForData block before any request is sent.
        val id = orderId.toLong()
        ordersApi.getOrderSummary(id)
    }

    suspend fun getOrderStatus(orderId: Long): Result2<OrderTrackingHistoryRemote> = executeForData {
        ordersApi.getOrderStatus(orderId)
    }

    // A missing or zero id, or an empty lookup, falls back to the generic request
    suspend fun findOrderOrFallback(orderId: Long?) = executeForData {
        when {
            // The elvis branch runs only when findOrderById returns null, so a lookup of 42 that
            // finds nothing makes two requests in turn, first the lookup and then the fallback.
            orderId != null && orderId != 0L -> ordersApi.findOrderById(orderId)
                ?: ordersApi.findOrderFallback()
            else -> ordersApi.findOrderFallback()
        }
    }
}
