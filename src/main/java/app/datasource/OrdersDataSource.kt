package app.datasource

import com.norsania.remote.model.orders.detail.OrderDetailBean
import com.norsania.remote.model.orders.list.OrderListBean
import com.norsania.remote.model.orders.OrderReturnReasonsApiModel
import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import com.norsania.remote.model.orders.OrderReturnableDataApiModel
import result.Result2
import java.io.InputStream

/**
 * The member's orders as the three order services answer them (app.orders3.OrdersGateway): the
 * list, an order's detail and status, its files, its return (reasons, returnable data, request,
 * cancellation, policy) and its refund.
 */
interface OrdersDataSource {
    suspend fun sendOrderRequest(orderId: String, reasonId: Int, itemId: Int, restock: Boolean, comment: String): Result2<Boolean>

    suspend fun getOrderList(): Result2<OrderListBean>

    suspend fun download(orderId: Long): Result2<InputStream>

    suspend fun getOrderDetails(orderId: Long): Result2<OrderDetailBean>

    suspend fun cancelReturnRequest(returnId: String, reason: String)

    suspend fun submitReturnRequest(orderId: Long, text: String): Result2<Pair<OrderReturnableDataApiModel, OrderReturnReasonsApiModel>>

    suspend fun fetchReturnReasons(orderId: String): Result2<OrderReturnReasonsApiModel>

    suspend fun getOrderStatus(orderId: Long): Result2<OrderDetailBean>

    suspend fun getOrderByStringId(orderId: String): Result2<OrderDetailBean>

    suspend fun fetchReturnableData(orderKey: String, orderId: Long, captchaToken: String): Result2<OrderReturnableDataApiModel>

    suspend fun downloadReturnLabel(orderId: String, itemId: Long): Result2<InputStream>

    suspend fun checkRefund(orderId: Long): Result2<Boolean>

    suspend fun createReturnRequest(orderId: Long, model: OrderReturnRequestApiModel): Result2<Any>

    suspend fun findOrderOrFallback(orderId: Long?): Result2<OrderDetailBean>

    suspend fun fetchReturnPolicy(): Result2<Map<String, String>>
}
