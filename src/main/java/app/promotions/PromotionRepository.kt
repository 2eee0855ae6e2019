/*
 * Adapts two order repositories to BusinessApi, moving each suspend call onto the injected
 * dispatcher with withContext before it calls a delegate. Calls without a BusinessType argument go
 * straight to seltaRiaDelegate and mostly return its result unchanged. Calls that take a
 * BusinessType pick a delegate with a when expression and fall back to a NotFoundError failure
 * from ResultFactory. No state is kept between calls, so they can be made in any order.
 */
package app.promotions

import api.BusinessApi
import app.torrotia.repository2.TorrotiaOrdersRepository
import app.torrotia.repository2.OrderRepository
import app.errors.ApiError
import arrow.core.Either
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import order.OrderConfirmation
import order.OrderDetail
import order.OrderListData
import order.OrderRefundData
import order.OrderRefundDetail
import order.OrderReturnRequestModel
import order.OrderReturnableDataModel
import order.OrderTracking
import result.Result2
import result.ResultFactory
import java.io.InputStream

/**
 * Implements BusinessApi by running every call on the given dispatcher.
 *
 * Flash-sales calls go to the flash sales delegate; calls that depend on the
 * business type go to the flash sales delegate for FLASH_SALES and to the
 * torrotia delegate for MARKETPLACE. Other business types, and missing
 * identifiers, yield a NotFoundError result.
 */
class PromotionRepository(
    private val seltaRiaDelegate: OrderRepository,
    private val torrotiaDelegate: TorrotiaOrdersRepository,
    private val dispatcher: CoroutineDispatcher
) : BusinessApi {

    override suspend fun searchOrders(
        query: String,
        page: Int,
        limit: Int,
        serviceCenter: Boolean,
        listOrg: String
    ): Result2<Boolean> = withContext(dispatcher) {
        seltaRiaDelegate.searchOrders(query, page, limit, serviceCenter, listOrg)
    }

    /**
     * Returns the delegate's Either as is, so callers handle ApiError directly rather than through
     * Result2.
     */
    override suspend fun submitOrderReturn(businessId: Long, business: OrderReturnRequestModel): Either<ApiError, Any> = withContext(dispatcher) {
        seltaRiaDelegate.submitOrderReturn(businessId, business)
    }

    override suspend fun fetchOrderByNumber(businessId: Long): Result2<InputStream> = withContext(dispatcher) {
        seltaRiaDelegate.fetchOrderByNumber(businessId)
    }

    override suspend fun fetchOrderFeatures(query: String): Result2<OrderRefundData> = withContext(dispatcher) {
        seltaRiaDelegate.fetchOrderFeatures(query)
    }

    override suspend fun fetchOrderEticket(query: String, cardType: Long): Result2<OrderRefundDetail> = withContext(dispatcher) {
        // The delegate's result is folded into Result2: the first lambda wraps its error side in
        // Result2.Failure and the second wraps its value in Result2.Success, matching the result
        // type of the other fetch methods.
        seltaRiaDelegate.fetchOrderEticket(query, cardType).fold({ Result2.Failure(it) }, { Result2.Success(it) })
    }

    override suspend fun getBusinessesByType(
        businessType: BusinessType,
        query: String?,
        serviceCenter: Boolean
    ): Result2<OrderDetail> = withContext(dispatcher) {
        // Each branch yields null when query is null. For example, FLASH_SALES with a null query
        // skips the delegate, and the elvis below turns that null into NotFoundError.
        // serviceCenter reaches only the FLASH_SALES path.
        when (businessType) {
            BusinessType.FLASH_SALES -> query?.let {
                seltaRiaDelegate.fetchOrderDetails(it, serviceCenter)
            }

            BusinessType.MARKETPLACE -> query?.let {
                torrotiaDelegate.getOrderDetail(it)
            }
            else -> null
        } ?: ResultFactory.failure(ApiError.NotFoundError)
    }

    /**
     * The return type is inferred from seltaRiaDelegate.syncOrderNotes, so it follows that
     * method's signature.
     */
    override suspend fun syncOrderNotes(query: String) = withContext(dispatcher) {
        seltaRiaDelegate.syncOrderNotes(query)
    }

    override suspend fun fetchOrderTrackingHistory(businessId: Long): Result2<List<OrderTracking>> = withContext(dispatcher) {
        seltaRiaDelegate.fetchOrderTrackingHistory(businessId)
    }

    override suspend fun listBusinesses(
        businessType: BusinessType,
        businessId: Long?,
        listingNumber: String?,
        offset: Int
    ): Result2<OrderConfirmation> = withContext(dispatcher) {
        when (businessType) {
            // businessId is passed through even when it is null. Unlike the MARKETPLACE branch
            // there is no null guard here, so the delegate decides what a null id means.
            BusinessType.FLASH_SALES -> seltaRiaDelegate.fetchOrderSummary(businessId)

            // A null listingNumber skips the torrotia call; offset is used only on this path.
            BusinessType.MARKETPLACE -> listingNumber?.let {
                torrotiaDelegate.getOrderGroup(it, offset)
            }
            else -> null
        } ?: ResultFactory.failure(ApiError.NotFoundError)
    }

    override suspend fun fetchOrderList(businessType: BusinessType): Result2<OrderListData> = withContext(dispatcher) {
        // No nullable identifier is involved, so any other business type fails directly instead of
        // through an elvis fallback.
        when (businessType) {
            BusinessType.FLASH_SALES -> seltaRiaDelegate.fetchOrderList()
            BusinessType.MARKETPLACE -> torrotiaDelegate.getOrders()
            else -> ResultFactory.failure(ApiError.NotFoundError)
        }
    }

    /**
     * Like fetchOrderByNumber, this hands back the delegate's InputStream result without reading
     * or closing the stream here.
     */
    override suspend fun requestOrderEticket(query: String, cardType: Long): Result2<InputStream> = withContext(dispatcher) {
        seltaRiaDelegate.requestOrderEticket(query, cardType)
    }

    override suspend fun fetchReturnableData(businessId: Long): Either<ApiError, OrderReturnableDataModel> = withContext(dispatcher) {
        seltaRiaDelegate.fetchReturnableData(businessId)
    }
}
