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
import fb0.OrdersApiDataSource
import app.errors.ApiError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import preferences.SearchApi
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

    suspend fun searchOrders(
        term: String,
        page: Int,
        perPage: Int,
        isSearch: Boolean,
        orderCat: String,
    ) = ordersApiDataSource.searchOrders(term, page, perPage, isSearch, orderCat)

    suspend fun fetchOrderByNumber(orderNum: Long) =
        ordersApiDataSource.fetchOrderByNumber(orderNum)

    /**
     * The features request runs first, and the order detail is only requested when the module is
     * enabled; either failure is returned unchanged.
     */
    suspend fun fetchOrderFeatures(orderNumber: String): Either<ApiError, OrderRefundData> =
        when (val featuresResult = ordersApiDataSource.getFeatures()) {
            is Either.Right -> {
                // The comparison with true means a null module flag is treated as disabled, which
                // yields NotFoundError without loading the order detail.
                if (featuresResult.value.isModuleEnabled() == true) {
                    when (val orderResult = loadOrderDetail(orderNumber)) {
                        is Either.Right -> Either.Right(
                            OrderRefundData(
                                features = featuresMapper.map(featuresResult.value),
                                orderDetail = orderResult.value
                            )
                        )
                        is Either.Left -> orderResult
                    }
                } else {
                    // A disabled module is reported as NotFoundError, so callers cannot tell it
                    // apart from a missing order.
                    ApiError.NotFoundError.left()
                }
            }
            is Either.Left -> featuresResult
        }

    suspend fun fetchOrderList() =
        when (val orderList = ordersApiDataSource.getOrderList()) {
            is Either.Right -> Either.Right(orderListMapper.mapOrderList(orderList.value))
            is Either.Left -> orderList
        }

    suspend fun fetchOrderDetails(
        orderNumber: String,
        isFromDetail: Boolean
    ) =
        when (val orderDetail = ordersApiDataSource.getOrderDetails(orderNumber)) {
            is Either.Right -> Either.Right(
                orderDetailMapper.toOrderDetailFull(
                    orderDetail.value,
                    orderNumber,
                    isFromDetail = isFromDetail
                )
            )
            is Either.Left -> orderDetail
        }

    suspend fun fetchOrderTrackingHistory(orderId: Long) =
        when (val trackingHistory = ordersApiDataSource.getOrderTrackingHistory(orderId)) {
            is Either.Right -> Either.Right(orderDetailTrackingMapper.mapHistory(trackingHistory.value))
            is Either.Left -> trackingHistory
        }

    // The three requests run in parallel; a failed validation counts as an invalid e-ticket.
    suspend fun fetchOrderEticket(orderNumber: String, orderId: Long) = coroutineScope {
        either<ApiError, _> {
            // A bind failure inside an async child cancels the sibling requests through the
            // enclosing coroutineScope, so no request keeps running after one has failed.
            val orderDetailDeferred = async {
                ordersApiDataSource
                    .getEticketDetail(
                        orderNumber,
                        orderId,
                        ordersLocalDataSource.getStoredSession()
                    ).bind()
            }
            // orderNumber must parse as a Long here, otherwise toLong throws NumberFormatException
            // instead of returning an ApiError.
            val eticketDeferred = async { ordersApiDataSource.getEticketRemote(orderNumber.toLong()).bind() }
            // A failed validation is folded into false here rather than bound, so only the detail
            // and remote e-ticket requests can fail the whole result.
            val eticketValidDeferred = async {
                when (val validation = ordersApiDataSource.validateEticket(orderNumber.toLong())) {
                    is Either.Left -> false
                    is Either.Right -> validation.value
                }
            }
            // Awaiting in this order does not make the requests sequential, since all three were
            // started above; the wait ends when the slowest one finishes.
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
        ordersApiDataSource.getEticket(orderNumber, orderId)

    suspend fun fetchOrderSummary(orderId: Long?) =
        when (val orderDetail = ordersApiDataSource.getOrderSummary(orderId)) {
            is Either.Right -> Either.Right(orderDetailMapper.toOrderDetail(orderDetail.value))
            is Either.Left -> orderDetail
        }

    suspend fun fetchReturnableData(
        returnId: Long
    ) = either<ApiError, _> {
        val returnableData = ordersApiDataSource.getReturnableData(
            returnId,
            ordersLocalDataSource.getStoredSession()
        )
        // Destructuring happens after bind, so a failed request short-circuits the either block
        // before the mapper runs.
        val (returnableDataApiModel, returnReasonApiModel) =
            returnableData.bind()
        orderReturnableDataMapper.toReturnableData(
            returnableData = returnableDataApiModel,
            returnReason = returnReasonApiModel
        )
    }

    suspend fun submitOrderReturn(
        returnId: Long,
        request: OrderReturnRequestModel
    ) = either<ApiError, _> {
        // The stored session is passed as the identity document, matching what the returnable data
        // and order notes requests send.
        val returnRequest = orderReturnRequestMapper.toReturnRequest(
            orderReturnRequest = request,
            identityDocument = ordersLocalDataSource.getStoredSession()
        )
        val orderReturn = ordersApiDataSource.submitReturn(returnId, returnRequest)
        orderReturn.bind()
    }

    /**
     * The result of the sync call is discarded, so callers get no indication of whether the notes
     * were synced.
     */
    suspend fun syncOrderNotes(orderNumber: String) {
        ordersApiDataSource.syncOrderNotes(
            orderNumber = orderNumber,
            identityDocument = ordersLocalDataSource.getStoredSession(),
        )
    }

    private suspend fun loadOrderDetail(
        orderNumber: String
    ): Either<ApiError, OrderDetailExtras> =
        when (val orderDetail = ordersApiDataSource.getOrderDetailApi(orderNumber)) {
            is Either.Right -> {
                // The uuid is stored before mapping, and a missing uuid is saved as an empty
                // string, so any previously stored value is replaced.
                ordersLocalDataSource.saveUuid(orderDetail.value.uuid.orEmpty())
                Either.Right(
                    orderDetailMapper.toOrderReturns(
                        source = orderDetail.value,
                    )
                )
            }
            is Either.Left -> orderDetail
        }
}
