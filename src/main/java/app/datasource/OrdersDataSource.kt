/*
 * Declares the suspending order calls. They cover the list and detail by numeric or string id,
 * tracking status, return requests, reasons and policy, a refund check, and downloads of documents
 * and return labels as streams. Most answers are wrapped in Result2, but cancelReturnRequest
 * returns Unit.
 */
package app.datasource

import com.norsania.remote.model.orders.FeaturesOrderApiModel
import com.norsania.remote.model.orders.OrderEticketRemote
import com.norsania.remote.model.orders.OrderReturnReasonApiModel
import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import com.norsania.remote.model.orders.OrderReturnableDataApiModel
import com.norsania.remote.model.orders.OrderTrackingHistoryRemote
import com.norsania.remote.model.orders.detail.OrderDetailApiModel
import com.norsania.remote.model.orders.detail.OrderDetailBean
import com.norsania.remote.model.orders.refunds.OrderReturnDetailApiModel
import com.norsania.remote.model.orders.list.OrderListBean
import result.Result2
import java.io.InputStream

/**
 * The orders remote source (OrdersGateway's source.OrdersRemoteSource; the component's and the
 * di3 module's name): order list and detail, returns and their documents, over the front-common,
 * self-care and returns services.
 */
interface OrdersDataSource {
    /**
     * A return request names the order, reason and item, whether to restock, and a comment. The
     * answer is a Boolean.
     */
    suspend fun sendOrderRequest(orderId: String, reasonId: Int, itemId: Int, restock: Boolean, comment: String): Result2<Boolean>

    suspend fun getOrderList(): Result2<OrderListBean>

    /**
     * The document arrives as an InputStream, which the caller reads and then closes.
     */
    suspend fun download(orderId: Long): Result2<InputStream>

    // The answers are typed as app.torrotia.repository2.OrderRepository (the only caller) reads them.
    suspend fun getOrderDetails(orderId: Long): Result2<OrderEticketRemote>

    /**
     * This call returns no Result2, so callers get no result value to check.
     */
    suspend fun cancelReturnRequest(returnId: String, reason: String)

    /**
     * The answer pairs the returnable data with the return reasons.
     */
    suspend fun submitReturnRequest(orderId: Long, text: String): Result2<Pair<OrderReturnableDataApiModel, OrderReturnReasonApiModel>>

    suspend fun fetchReturnReasons(orderId: String): Result2<OrderDetailApiModel>

    suspend fun getOrderStatus(orderId: Long): Result2<OrderTrackingHistoryRemote>

    suspend fun getOrderByStringId(orderId: String): Result2<OrderDetailBean>

    /**
     * Needs a captcha token alongside the order key and numeric id.
     */
    suspend fun fetchReturnableData(orderKey: String, orderId: Long, captchaToken: String): Result2<OrderReturnDetailApiModel>

    /**
     * The label arrives as a stream, as the document from download does.
     */
    suspend fun downloadReturnLabel(orderId: String, itemId: Long): Result2<InputStream>

    suspend fun checkRefund(orderId: Long): Result2<Boolean>

    suspend fun createReturnRequest(orderId: Long, model: OrderReturnRequestApiModel): Result2<Any>

    /**
     * The order id may be null here, unlike the other numeric-id calls.
     */
    suspend fun findOrderOrFallback(orderId: Long?): Result2<OrderDetailBean>

    suspend fun fetchReturnPolicy(): Result2<FeaturesOrderApiModel>
}
