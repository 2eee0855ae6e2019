package app.promotions

import api.BusinessApi
import app.torrotia.repository2.TorrotiaOrdersRepository
import app.torrotia.repository2.OrderRepository
import app.errors.ApiError
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import order.OrderReturnRequestModel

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

    override suspend fun searchBusinesses(
        query: String,
        page: Int,
        limit: Int,
        serviceCenter: Boolean,
        listOrg: String
    ): Result<List<Business>, ApiError> = withContext(dispatcher) {
        // All arguments are passed through unchanged; paging limits are not checked here.
        seltaRiaDelegate.searchOrders(query, page, limit, serviceCenter, listOrg)
    }

    override suspend fun updateBusiness(businessId: Long, business: OrderReturnRequestModel): Result<Business, ApiError> = withContext(dispatcher) {
        seltaRiaDelegate.submitOrderReturn(businessId, business)
    }

    override suspend fun getBusiness(businessId: Long): Result<Business, ApiError> = withContext(dispatcher) {
        seltaRiaDelegate.fetchOrderByNumber(businessId)
    }

    override suspend fun findBusiness(query: String): Result<List<Business>, ApiError> = withContext(dispatcher) {
        seltaRiaDelegate.fetchOrderFeatures(query)
    }

    override suspend fun linkBusiness(query: String, cardType: Long): Result<Unit, ApiError> = withContext(dispatcher) {
        seltaRiaDelegate.fetchOrderEticket(query, cardType)
    }

    override suspend fun getBusinessesByType(
        businessType: BusinessType,
        query: String?,
        serviceCenter: Boolean
    ): Result<List<Business>, ApiError> = withContext(dispatcher) {
        // A null query for either supported type makes the branch null, so it falls through to
        // NotFoundError just like an unsupported business type.
        when (businessType) {
            BusinessType.FLASH_SALES -> query?.let {
                seltaRiaDelegate.fetchOrderDetails(it, serviceCenter)
            }

            BusinessType.MARKETPLACE -> query?.let {
                torrotiaDelegate.getOrderDetail(it)
            }
            else -> null
        } ?: ResultFactory.error(ApiError.NotFoundError)
    }

    /**
     * The return type is inferred from the delegate call, so changing that delegate's signature
     * changes this override's type too.
     */
    override suspend fun getBusinessByName(query: String) = withContext(dispatcher) {
        seltaRiaDelegate.syncOrderNotes(query)
    }

    override suspend fun deleteBusiness(businessId: Long): Result<Unit, ApiError> = withContext(dispatcher) {
        seltaRiaDelegate.fetchOrderTrackingHistory(businessId)
    }

    override suspend fun listBusinesses(
        businessType: BusinessType,
        businessId: Long?,
        listingNumber: String?,
        offset: Int
    ): Result<List<Business>, ApiError> = withContext(dispatcher) {
        // Only MARKETPLACE and other types depend on a nullable input; FLASH_SALES passes
        // businessId through even when it is null.
        when (businessType) {
            BusinessType.FLASH_SALES -> seltaRiaDelegate.fetchOrderSummary(businessId)

            // A null listingNumber skips the torrotia call; offset is used only on this path.
            BusinessType.MARKETPLACE -> listingNumber?.let {
                torrotiaDelegate.getOrderGroup(it, offset)
            }
            else -> null
        } ?: ResultFactory.error(ApiError.NotFoundError)
    }

    override suspend fun getBusinessCount(businessType: BusinessType): Result<Int, ApiError> = withContext(dispatcher) {
        // Unlike the other type switches, no identifier is involved here, so the delegate result
        // is returned directly and only an unsupported type yields NotFoundError.
        when (businessType) {
            BusinessType.FLASH_SALES -> seltaRiaDelegate.fetchOrderList()
            BusinessType.MARKETPLACE -> torrotiaDelegate.getOrders()
            else -> ResultFactory.error(ApiError.NotFoundError)
        }
    }

    override suspend fun unlinkBusiness(query: String, cardType: Long): Result<Unit, ApiError> = withContext(dispatcher) {
        seltaRiaDelegate.requestOrderEticket(query, cardType)
    }

    override suspend fun getBusinessStatus(businessId: Long): Result<List<TheftStatus>, ApiError> = withContext(dispatcher) {
        seltaRiaDelegate.fetchReturnableData(businessId)
    }
}
