/*
 * Serves basket and catalog data to callers, reading the local store through localDataSource and
 * sending basket changes to one of two basket repositories. Observed values are flows that move
 * their mapping onto the injected dispatcher. Suspend calls read the cached basket first and pick
 * the delegate from its business type. For some business types, writes also update the local store
 * before the delegate is called. Successful adds answer with an id read back from the store.
 */
package app.storefront

import api.CatalogApi
import app.basket.checkout.BasketRepository
import app.basket.mapper.BasketDomainMapper
import app.errors.ApiError
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import basket.BasketDetail
import basket.BasketCampaignProduct as BasketProduct
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import basket.BasketParams
import basket.detail.BasketCampaignDetailEntity
import basket.detail.BasketDetailEntity
import basket2.BasketCampaignEntity
import basket2.BasketEntity
import kotlinx.coroutines.flow.first
import preferences.CheckoutApi
import countdown.BasketCountDown

/**
 * Reads and mapping go through localDataSource and mapper. Writes go to torrotiaDelegate for
 * marketplace baskets and to frontCommonDelegate for flash-sales baskets, and basketCountDown
 * supplies the remaining-time stream.
 */
class StorefrontRepository(
    private val localDataSource: CheckoutApi,
    private val frontCommonDelegate: BasketRepository,
    private val torrotiaDelegate: app.basket5.BasketRepository,
    private val basketCountDown: BasketCountDown,
    private val mapper: BasketDomainMapper,
    private val dispatcher: CoroutineDispatcher,
) : CatalogApi {

    /**
     * A null summary emits an empty BasketDetail, so collectors get a value on every emission.
     * Each non-null summary triggers further store reads inside toBasketDetail.
     */
    override fun observeBasketDetail(): Flow<BasketDetail> =
        localDataSource.observeSummary()
            .map { entity -> entity?.let { mapper.toBasket(toBasketDetail(it)) } ?: BasketDetail() }
            .flowOn(dispatcher)

    /**
     * Every campaign emission rebuilds the detail rows, reading all products and SLAs again.
     */
    override fun observeBasketCampaigns() =
        localDataSource.observeCampaigns()
            .map { list -> mapper.toCampaigns(toCampaignDetails(list)) }
            .flowOn(dispatcher)

    override suspend fun getBasketProduct(variationId: String): Either<ApiError, BasketProduct> =
        withContext(dispatcher) {
            // A missing product row ends the call with NotFoundError before any voucher lookup.
            val entity = localDataSource.getCampaignProduct(variationId)
                ?: return@withContext ApiError.NotFoundError.left()
            // When applyVoucher returns null or a null name, the lookup still succeeds and the
            // mapper gets the fallback name.
            val campaignName = localDataSource.applyVoucher(entity.campaignId)?.name ?: ""
            val product = mapper.toProduct(entity, campaignName)
            // The mapper may still reject the row; a null product is reported as NotFoundError
            // too.
            if (product != null) product.right()
            else ApiError.NotFoundError.left()
        }

    override fun observeBasketPricings() =
        localDataSource.observePricings()
            .map { list -> mapper.toPricingLines(list) }
            .flowOn(dispatcher)

    /**
     * Only a marketplace basket passes its id on. A missing basket or any other type answers false
     * without calling a delegate.
     */
    override suspend fun removeCart(): Boolean = branchOnBusinessType(
        onMarketplace = { id -> torrotiaDelegate.isValidCoupon(id) },
        onSeltaRia = { frontCommonDelegate.shouldRefreshBasket() },
        onOther = { false },
    )

    override suspend fun clearPricings(): Boolean = localDataSource.refreshStock()

    override suspend fun loadBasketSummary(): Either<ApiError, Unit> =
        withContext(dispatcher) {
            // Inside either, bind returns a Left from the chosen branch unchanged and otherwise
            // yields Unit. A non-marketplace basket takes the same call whether or not it is flash
            // sales.
            either {
                branchOnBusinessType(
                    onMarketplace = { id -> torrotiaDelegate.removeItem(id).toEither() },
                    onSeltaRia = { frontCommonDelegate.loadBasketSummary() },
                    onOther = { frontCommonDelegate.loadBasketSummary() },
                ).bind()
            }
        }

    override fun observeBasketRemainingTime() =
        basketCountDown.countdownEvents

    override suspend fun addProductToBasket(params: BasketParams): Either<ApiError, String> {
        // On success the stored order form id is returned; failures are passed through.
        val result = branchOnBusinessType(
            onMarketplace = { id -> torrotiaDelegate.addToBasket(params, id).toEither() },
            onSeltaRia = { frontCommonDelegate.checkout(params) },
            onOther = { routeProduct(params) },
        )
        // The branch's own success value is dropped, and the id is read from the store instead. An
        // accepted add can therefore still come back as NotFoundError when no delivery info is
        // stored.
        return when (result) {
            is Either.Right -> fetchNameResult()
            is Either.Left -> result
        }
    }

    /**
     * A missing basket counts as empty, the same as one with zero items.
     */
    override suspend fun isEmptyBasket(): Boolean = withContext(dispatcher) {
        (localDataSource.loadBasket()?.numItems ?: 0) == 0
    }

    override suspend fun changeBasketProductQuantity(variationId: String, quantity: Int): Either<ApiError, Unit> {
        // Position of the variation in the stored product list, -1 when absent.
        val items = localDataSource.getBasketItems()
        // The index is taken before the local update and is passed to the marketplace call even
        // when nothing matched.
        val index = items.indexOfFirst { it.variationId == variationId }

        // A zero or negative quantity leaves the local row untouched, but it is still sent on. For
        // example, quantity 0 reaches addItem and updateItemQuantity as 0.
        if (quantity > 0) {
            localDataSource.updateQuantity(variationId, quantity)
        }

        return branchOnBusinessType(
            onMarketplace = { id -> torrotiaDelegate.addItem(id, index, quantity).toEither() },
            onSeltaRia = { frontCommonDelegate.updateItemQuantity(variationId, quantity) },
            onOther = { Unit.right() },
        )
    }

    /**
     * With no cached basket the type is UNKNOWN.
     */
    override suspend fun getBasketBusinessType(): BusinessType = withContext(dispatcher) {
        localDataSource.loadBasket()?.businessType ?: BusinessType.UNKNOWN
    }

    /**
     * A null count from the store becomes 0.
     */
    override fun observeBasketItemsNumber(): Flow<Int> =
        localDataSource.observeCount()
            .map { it ?: 0 }
            .flowOn(dispatcher)

    // Reads the cached basket on the dispatcher and runs the branch for its business type;
    // a missing basket or any other type takes onOther.
    private suspend fun <T> branchOnBusinessType(
        onMarketplace: suspend (orderFormId: String) -> T,
        onSeltaRia: suspend () -> T,
        onOther: suspend () -> T,
    ): T = withContext(dispatcher) {
        // The basket is loaded once, so the type check and the id passed to onMarketplace come
        // from the same read.
        val basket = localDataSource.loadBasket()
        when {
            basket != null && basket.businessType == BusinessType.MARKETPLACE ->
                onMarketplace(basket.id)
            // The safe call sends a null basket to the else branch.
            basket?.businessType == BusinessType.FLASH_SALES -> onSeltaRia()
            else -> onOther()
        }
    }

    // Without a usable cached basket, routes by the request's own business type.
    private suspend fun routeProduct(params: BasketParams): Either<ApiError, Unit> =
        either {
            // Only FLASH_SALES goes to checkout. Any other type, UNKNOWN included, needs an order
            // form id first, and a failed lookup stops before addToBasket.
            if (params.businessType == BusinessType.FLASH_SALES) {
                frontCommonDelegate.checkout(params).bind()
            } else {
                val orderFormId = torrotiaDelegate.getOrderFormId().toEither().bind()
                torrotiaDelegate.addToBasket(params, orderFormId).toEither().bind()
            }
        }

    // The store answers the basket row, its pricing lines, campaigns, products and SLAs apart;
    // they are grouped here by basket id and campaign id into the detail rows the mapper reads.
    private suspend fun toBasketDetail(basket: BasketEntity) = BasketDetailEntity(
        basket = basket,
        pricings = localDataSource.getPrices().filter { it.basketId == basket.id },
        campaigns = toCampaignDetails(localDataSource.observeCampaigns().first().filter { it.basketId == basket.id }),
    )

    /**
     * Products and SLAs are loaded once and filtered per campaign. For campaigns A and B with
     * products tagged A, A, B, campaign A gets two products and B gets one, and a campaign with no
     * matches gets empty lists.
     */
    private suspend fun toCampaignDetails(campaigns: List<BasketCampaignEntity>): List<BasketCampaignDetailEntity> {
        val products = localDataSource.getBasketItems()
        val slas = localDataSource.getBasketCampaignSLAs()
        return campaigns.map { campaign ->
            BasketCampaignDetailEntity(
                campaign = campaign,
                products = products.filter { it.campaignId == campaign.id },
                slas = slas.filter { it.campaignId == campaign.id },
            )
        }
    }

    /**
     * The stored delivery info is the order form id, and its absence is reported as NotFoundError.
     */
    suspend fun fetchNameResult(): Either<ApiError, String> {
        val orderFormId = localDataSource.getDeliveryInfo()
        return if (orderFormId != null) {
            orderFormId.right()
        } else {
            ApiError.NotFoundError.left()
        }
    }
}
