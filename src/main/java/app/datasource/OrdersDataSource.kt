package app.datasource

import com.norsania.remote.model.orders.OrderReturnReasonsApiModel
import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import com.norsania.remote.model.orders.OrderReturnableDataApiModel
import com.norsania.remote.model.orders.detail.OrderDetailBean
import com.norsania.remote.model.orders.list.OrderListBean
import result.Result2
import java.io.InputStream

/**
 * The orders remote source (OrdersGateway's source.OrdersRemoteSource; the component's and the
 * di3 module's name): order list and detail, returns and their documents, over the front-common,
 * self-care and returns services.
 */
interface OrdersDataSource {
    suspend fun sendOrderRequest(orderId: String, reasonId: Int, itemId: Int, restock: Boolean, comment: String): Result2<Boolean>

    suspend fun getOrderList(): Result2<OrderListBean>

    suspend fun download(orderId: Long): Result2<InputStream>

    suspend fun getOrderDetails(orderId: Long): Result2<OrderDetailBean>

    suspend fun cancelReturnRequest(returnId: String, reason: String)

    suspend fun submitReturnRequest(orderId: Long, text: String): Result2<Any>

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
