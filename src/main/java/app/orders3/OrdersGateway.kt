/*
 * Implements OrdersRemoteSource by handing each operation to one of three injected services. Front
 * order calls go to frontCommon, return requests go to selfCare (an OrderReturnRepository), and
 * the refund check and cancelOrder go to gateway (an OrdersSelfCareService). Most overrides return
 * the delegate's result unchanged. A few remap only the Success payload: to a constant true, to a
 * byte stream, or to a refunded flag. Each of these returns a Failure as it came. The class holds
 * no state beyond the three service references.
 */
package app.orders3

import com.norsania.remote.model.orders.FeaturesOrderApiModel
import com.norsania.remote.model.orders.OrderEticketRemote
import com.norsania.remote.model.orders.OrderReturnReasonApiModel
import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import com.norsania.remote.model.orders.OrderReturnableDataApiModel
import com.norsania.remote.model.orders.OrderTrackingHistoryRemote
import com.norsania.remote.model.orders.detail.OrderDetailApiModel
import com.norsania.remote.model.orders.refunds.OrderReturnDetailApiModel
import result.Result2
import app.datasource.OrdersDataSource as OrdersRemoteSource
import com.norsania.remote.model.orders.detail.OrderDetailBean
import com.norsania.remote.model.orders.list.OrderListBean
import java.io.InputStream

class OrdersGateway(
    private val frontCommon: OrdersFrontCommonService,
    private val selfCare: OrderReturnRepository,
    private val gateway: OrdersSelfCareService
) : OrdersRemoteSource {

    override suspend fun sendOrderRequest(
        orderId: String,
        reasonId: Int,
        itemId: Int,
        restock: Boolean,
        comment: String
    ): Result2<Boolean> {
        // The Boolean inside the Success is never read, so a Success carrying false is still
        // returned as Success(true).
        return when (val result = frontCommon.createReturnRequest(orderId, reasonId, itemId, restock, comment)) {
            // Any successful response is reported as true
            is Result2.Success -> Result2.Success(true)
            is Result2.Failure -> result
        }
    }

    override suspend fun getOrderList(): Result2<OrderListBean> {
        return frontCommon.getOrderList()
    }

    override suspend fun download(
        orderId: Long,

    ): Result2<InputStream> {
        // The InputStream comes from the result of cancelOrder on the self-care service, taken
        // through byteStream(); a failure passes through unchanged.
        return when (val result = gateway.cancelOrder(orderId)) {
            is Result2.Success -> {
                // The stream is returned without being read here, so all reading of the body
                // happens in the caller.
                val input: InputStream = result.data.byteStream()
                Result2.Success(input)
            }
            is Result2.Failure -> result
        }
    }
    override suspend fun getOrderDetails(orderId: Long): Result2<OrderEticketRemote> {
        return frontCommon.getOrderDetails(orderId)
    }

    /**
     * This override returns Unit, so whatever selfCare.cancelReturnRequest returns does not reach
     * the caller.
     */
    override suspend fun cancelReturnRequest(returnId: String, reason: String) {
        selfCare.cancelReturnRequest(returnId, reason)
    }


    override suspend fun submitReturnRequest(
        orderId: Long,
        text: String
    ): Result2<Pair<OrderReturnableDataApiModel, OrderReturnReasonApiModel>> {
        // The Success value pairs the returnable data with the return reason model, both taken
        // from the single selfCare call.
        return selfCare.submitReturnRequest(orderId, text)
    }




    override suspend fun fetchReturnReasons(orderId: String): Result2<OrderDetailApiModel> {
        return selfCare.fetchReturnReasons(orderId)
    }

    override suspend fun getOrderStatus(orderId: Long): Result2<OrderTrackingHistoryRemote> {
        return frontCommon.getOrderStatus(orderId)
    }

    override suspend fun getOrderByStringId(orderId: String): Result2<OrderDetailBean> {
        return frontCommon.getOrderByStringId(orderId)
    }

    override suspend fun fetchReturnableData(
        orderKey: String,
        orderId: Long,
        captchaToken: String
    ): Result2<OrderReturnDetailApiModel> {
        // orderKey, orderId and captchaToken are passed through in the same order and are not
        // checked or changed here.
        return selfCare.fetchReturnableData(orderKey, orderId, captchaToken)
    }



    override suspend fun downloadReturnLabel(
        orderId: String,
        itemId: Long
    ): Result2<InputStream> {
        // The label stream is read from the fetchReturnStatus result through byteStream(); no stream is
        // produced on failure.
        return when (val result = selfCare.fetchReturnStatus(orderId, itemId)) {
            is Result2.Success -> {
                // As in download, the body is handed over as an unread stream. On failure the
                // Failure comes back and no stream exists.
                val input = result.data.byteStream()
                Result2.Success(input)
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun checkRefund(orderId: Long): Result2<Boolean> {
        // The refund check returns a nested payload, and only its inner refunded flag is kept. For
        // example, a Success whose inner data has refunded = false becomes Success(false).
        return when (val result = gateway.checkRefund(orderId)) {
            is Result2.Success -> Result2.Success(result.data.data.refunded)
            is Result2.Failure -> result
        }
    }

    override suspend fun createReturnRequest(orderId: Long, model: OrderReturnRequestApiModel,

    ): Result2<Any> {
        // The payload type is Any, so callers get no typed result from creating a return and can
        // only tell Success from Failure.
        return selfCare.createReturnRequest(orderId, model)
    }

    /**
     * With an expression body, the return type is inferred from frontCommon.findOrderOrFallback,
     * so a change to that method's result type carries over to this one.
     */
    override suspend fun findOrderOrFallback(orderId: Long?) = frontCommon.findOrderOrFallback(orderId)

    override suspend fun fetchReturnPolicy(): Result2<FeaturesOrderApiModel> {
        return selfCare.fetchReturnPolicy()
    }
}
