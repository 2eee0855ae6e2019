/*
 * Wraps an order API data source and a local store holding a UUID, turning raw remote results into
 * mapped models. Most methods call one endpoint and, on Result2.Success, pass the value through a
 * mapper while handing a Failure back unchanged. The return and e-ticket methods use Arrow's
 * either block instead, where bind ends the block with the first ApiError. The UUID is shared
 * state: loadOrderDetail saves it from the return-reasons response, and fetchOrderEticket,
 * fetchReturnableData, submitOrderReturn and syncOrderNotes send whatever value was last saved.
 */
package app.torrotia.repository2

import app.mapper.orders.FeaturesOrderMapper
import app.mapper.orders.OrderDetailMapper
import app.mapper.orders.OrderListMapper
import app.mapper.orders.ReturnEticketMapper
import app.mapper.orders.ReturnRequestMapper
import app.mapper.orders.ReturnableDataMapper
import app.mapper.orders.TrackingHistoryMapper
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import app.datasource.OrdersDataSource as OrdersApiDataSource
import app.errors.ApiError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import preferences.SearchApi
import result.Result2
import order.OrderDetailExtras
import order.OrderRefundData
import order.OrderReturnRequestModel

class OrderRepository(
    private val ordersApiDataSource: OrdersApiDataSource,
    private val ordersLocalDataSource: SearchApi,
    private val orderDetailMapper: OrderDetailMapper,
    private val orderRefundDetailMapper: ReturnEticketMapper,
    private val featuresMapper: FeaturesOrderMapper,
    private val orderListMapper: OrderListMapper,
    private val orderReturnableDataMapper: ReturnableDataMapper,
    private val orderReturnRequestMapper: ReturnRequestMapper,
    private val orderDetailTrackingMapper: TrackingHistoryMapper,
) {

    /**
     * Pure pass-through: the data source's result is returned as is, with no mapper applied.
     */
    suspend fun searchOrders(
        term: String,
        page: Int,
        perPage: Int,
        isSearch: Boolean,
        orderCat: String,
    ) = ordersApiDataSource.sendOrderRequest(term, page, perPage, isSearch, orderCat)

    suspend fun fetchOrderByNumber(orderNum: Long) =
        ordersApiDataSource.download(orderNum)

    /**
     * Two steps in sequence: the return policy is fetched first, and the order detail is requested
     * only if the module is enabled. For example, a policy failure returns that failure without
     * any detail call, and an enabled policy plus a failed detail returns the detail's failure.
     */
    suspend fun fetchOrderFeatures(orderNumber: String): Result2<OrderRefundData> =
        when (val featuresResult = ordersApiDataSource.fetchReturnPolicy()) {
            is Result2.Success -> {
                // The flag is nullable, so comparing with true treats both null and false as
                // disabled.
                if (featuresResult.value.isModuleEnabled == true) {
                    when (val orderResult = loadOrderDetail(orderNumber)) {
                        is Result2.Success -> Result2.Success(
                            OrderRefundData(
                                features = featuresMapper.map(featuresResult.value),
                                detail = orderResult.value
                            )
                        )
                        is Result2.Failure -> orderResult
                    }
                } else {
                    // A disabled module is reported with the same NotFoundError value as a missing
                    // resource, so callers cannot tell the two apart by error type.
                    Result2.Failure(ApiError.NotFoundError)
                }
            }
            is Result2.Failure -> featuresResult
        }

    suspend fun fetchOrderList() =
        when (val orderList = ordersApiDataSource.getOrderList()) {
            is Result2.Success -> Result2.Success(orderListMapper.mapOrderList(orderList.value))
            is Result2.Failure -> orderList
        }

    /**
     * The caller's isFromDetail flag is forwarded to the mapper as isShipping; the raw order
     * number is also passed along for the mapper to use.
     */
    suspend fun fetchOrderDetails(
        orderNumber: String,
        isFromDetail: Boolean
    ) =
        when (val orderDetail = ordersApiDataSource.getOrderByStringId(orderNumber)) {
            is Result2.Success -> Result2.Success(
                orderDetailMapper.toOrderDetailFull(
                    orderDetail.value,
                    orderNumber,
                    isShipping = isFromDetail
                )
            )
            is Result2.Failure -> orderDetail
        }

    suspend fun fetchOrderTrackingHistory(orderId: Long) =
        when (val trackingHistory = ordersApiDataSource.getOrderStatus(orderId)) {
            is Result2.Success -> Result2.Success(orderDetailTrackingMapper.mapHistory(trackingHistory.value))
            is Result2.Failure -> trackingHistory
        }

    // The three requests run in parallel; a failed validation counts as an invalid e-ticket.
    suspend fun fetchOrderEticket(orderNumber: String, orderId: Long) = coroutineScope {
        // If either of the first two requests fails, bind makes the block's result a Left with
        // that ApiError; the validation request cannot do this, because its failure is turned into
        // false.
        either<ApiError, _> {
            val orderDetailDeferred = async {
                ordersApiDataSource
                    .fetchReturnableData(
                        orderNumber,
                        orderId,
                        ordersLocalDataSource.getUuid()
                    ).toEither().bind()
            }
            // toLong throws NumberFormatException for a non-numeric order number, and that
            // exception is not turned into an ApiError.
            val eticketDeferred = async { ordersApiDataSource.getOrderDetails(orderNumber.toLong()).toEither().bind() }
            val eticketValidDeferred = async {
                when (val validation = ordersApiDataSource.checkRefund(orderNumber.toLong())) {
                    is Result2.Failure -> false
                    is Result2.Success -> validation.value
                }
            }
            // All three requests were started above, so awaiting them one after another waits
            // roughly as long as the slowest one.
            val orderDetail = orderDetailDeferred.await()
            val eticketRemote = eticketDeferred.await()
            val isEticketValid = eticketValidDeferred.await()
            orderRefundDetailMapper.mapReturn(
                orderDetail,
                eticketRemote,
                isEticketValid
            )
        }
    }

    suspend fun requestOrderEticket(orderNumber: String, orderId: Long) =
        ordersApiDataSource.downloadReturnLabel(orderNumber, orderId)

    /**
     * A null orderId is passed straight through; the data source decides what to fetch in that
     * case.
     */
    suspend fun fetchOrderSummary(orderId: Long?) =
        when (val orderDetail = ordersApiDataSource.findOrderOrFallback(orderId)) {
            is Result2.Success -> Result2.Success(orderDetailMapper.toOrderDetail(orderDetail.value))
            is Result2.Failure -> orderDetail
        }

    suspend fun fetchReturnableData(
        returnId: Long
    ) = either<ApiError, _> {
        // The return id is sent together with the UUID saved earlier in the local store.
        val returnableData = ordersApiDataSource.submitReturnRequest(
            returnId,
            ordersLocalDataSource.getUuid()
        ).toEither()
        // The success value is a pair, destructured as returnable data first and return reasons
        // second, matching the mapper's two arguments.
        val (returnableDataApiModel, returnReasonApiModel) =
            returnableData.bind()
        orderReturnableDataMapper.toReturnableData(
            fromReturnableData = returnableDataApiModel,
            fromReturnReason = returnReasonApiModel
        )
    }

    suspend fun submitOrderReturn(
        returnId: Long,
        request: OrderReturnRequestModel
    ) = either<ApiError, _> {
        // The UI model is mapped into the request body, with the stored UUID added, before
        // anything is sent.
        val returnRequest = orderReturnRequestMapper.toReturnRequest(
            from = request,
            uuid = ordersLocalDataSource.getUuid()
        )
        val orderReturn = ordersApiDataSource.createReturnRequest(returnId, returnRequest).toEither()
        // The bound value is the block's result, so a Right holds the API response without any
        // mapping.
        orderReturn.bind()
    }

    /**
     * The call's result is discarded, so this returns Unit whether the request succeeds or fails.
     * The order number is passed as returnId and the stored UUID as reason.
     */
    suspend fun syncOrderNotes(orderNumber: String) {
        ordersApiDataSource.cancelReturnRequest(
            returnId = orderNumber,
            reason = ordersLocalDataSource.getUuid(),
        )
    }

    private suspend fun loadOrderDetail(
        orderNumber: String
    ): Result2<OrderDetailExtras> =
        when (val orderDetail = ordersApiDataSource.fetchReturnReasons(orderNumber)) {
            is Result2.Success -> {
                // A missing uuid is saved as an empty string, which overwrites any UUID stored
                // before; this happens before mapping.
                ordersLocalDataSource.saveUuid(orderDetail.value.uuid.orEmpty())
                Result2.Success(
                    orderDetailMapper.toOrderReturns(
                        from = orderDetail.value,
                    )
                )
            }
            is Result2.Failure -> orderDetail
        }
}
