/*
 * Adapts the basket data source to CheckoutApi, forwarding almost every call one to one. Snapshot
 * reads such as loadBasket, getBasketItems and getBasketCampaignSLAs take the first value of the
 * source's flows, so they suspend until that flow emits once. The observe methods hand those flows
 * out directly or mapped. The countdown methods share the stored basket: clearCountdown saves it
 * without remaining time, and isCountDownExpired then reads that basket as expired. Untyped list
 * parameters are cast to entity lists before they are passed on.
 */
package app.notifications.push

import app.remote.api2.BasketRepository
import app.payment.model.BasketItemInput
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity
import basket2.BasketEntity
import basket2.BasketPricingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import preferences.CheckoutApi

internal class BasketRepositoryImpl(
    private val basketDBDataSource: BasketRepository
) : CheckoutApi {

    override fun observeCampaigns(): Flow<List<BasketCampaignEntity>> {
        return basketDBDataSource.observeBasketItems()
    }

    override fun observeTotals(): Flow<BasketEntity> {
        return basketDBDataSource.observeBaskets()
    }

    override suspend fun removeVoucher(basketItemId: String) =
        basketDBDataSource.deleteBasketById(basketItemId)

    override fun observeSummary(): Flow<BasketEntity> {
        return basketDBDataSource.observeBasketSummary()
    }

    override suspend fun checkout() = basketDBDataSource.deleteAllItems()

    override suspend fun applyVoucher(itemId: String): BasketCampaignEntity? {
        return basketDBDataSource.removeBasket(itemId)
    }

    override suspend fun addItem(item: BasketItemInput) = basketDBDataSource.insertBasketItem(item)

    override suspend fun loadBasket(): BasketEntity? {
        // Takes only the first basket the flow emits and then stops collecting. clearCountdown and
        // isCountDownExpired both read the basket through this method.
        return basketDBDataSource.observeBaskets().first()
    }

    override suspend fun updateQuantity(itemId: String, quantity: Int) {
        basketDBDataSource.updateBasketEntry(itemId, quantity)
    }

    override suspend fun clearBasket() = basketDBDataSource.clearBaskets()

    // The stored basket is kept without its remaining time once the countdown has run out.
    override suspend fun clearCountdown() {
        val basket = loadBasket() ?: return
        basketDBDataSource.saveBasket(basket.copy(remainingTime = null))
    }

    // No stored basket, or one whose remaining time is gone (clearCountdown) or zero, counts as
    // expired.
    override suspend fun isCountDownExpired(): Boolean = (loadBasket()?.remainingTime ?: 0L) <= 0L

    override suspend fun getDeliveryInfo(): String? {
        return basketDBDataSource.loadAllBaskets()
    }

    override suspend fun getShippingOptions(): Int {
        return basketDBDataSource.loadBasketItems()
    }

    override suspend fun getBasketItems(): List<BasketCampaignProductEntity> =
        basketDBDataSource.observeBasketsDebounced().first()

    /**
     * Scans the items in order, so if two items share a variation id the first one wins; the
     * result is null when none match.
     */
    override suspend fun getCampaignProduct(variationId: String): BasketCampaignProductEntity? =
        getBasketItems().firstOrNull { it.variationId == variationId }

    override suspend fun getBasketCampaignSLAs(): List<BasketCampaignSLAEntity> =
        basketDBDataSource.observeBasketSlas().first()

    override suspend fun getPricings(type: BasketItemInput): List<BasketPricingEntity> =
        basketDBDataSource.getPricings(type)

    override suspend fun getPrices(): List<BasketPricingEntity> = basketDBDataSource.getAllPricings()

    override fun observePricings(): Flow<List<BasketPricingEntity>> = basketDBDataSource.observePricings()

    /**
     * Maps each emitted summary to its item count, so the count updates whenever the summary
     * changes.
     */
    override fun observeCount(): Flow<Int?> = observeSummary().map { it?.numItems }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateCampaigns(items: List<*>) {
        // The cast is unchecked because of type erasure. A list holding other element types passes
        // here and only fails later, where an element is read as a pricing entity.
        basketDBDataSource.insertPricedItems(items as List<BasketPricingEntity>)
    }

    override suspend fun refreshStock(): Boolean {
        // Returns true whenever syncBaskets returns normally; if it throws, the exception reaches
        // the caller instead.
        basketDBDataSource.syncBaskets()
        return true
    }

    override suspend fun saveBasket(basket: BasketEntity) {
        basketDBDataSource.saveBasket(basket)
    }

    override fun observeItems(): Flow<List<BasketCampaignProductEntity>> {
        return basketDBDataSource.observeBasketsDebounced()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun setSelectedItems(items: List<*>) {
        // This cast is unchecked in the same way as in updateCampaigns; elements are taken as
        // campaign product entities.
        basketDBDataSource.updateItemPrices(items as List<BasketCampaignProductEntity>)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun saveCampaigns(
        addItems: List<*>,
        updateItems: List<*>,
        removeItems: List<*>,
    ) {
        // The arguments go in the order additions, updates, removals, and each is cast to its own
        // entity type. These casts are unchecked in the same way as in updateCampaigns.
        basketDBDataSource.reconcileBasket(
            addItems as List<BasketCampaignEntity>,
            updateItems as List<BasketCampaignProductEntity>,
            removeItems as List<BasketCampaignSLAEntity>
        )
    }

    override suspend fun removeItem(item: BasketItemInput) =
        basketDBDataSource.insertBasketItem(item)

    override fun observeErrors(): Flow<Boolean> {
        // A null campaign list maps to false. distinctUntilChanged drops repeated values, so three
        // updates in a row that all contain the campaign emit true only once.
        return basketDBDataSource.observeBasketItems().map { campaigns ->
            // True when the basket holds a campaign with id "5522"
            campaigns?.any { campaign ->
                campaign.id == "5522"
            } ?: false
        }.distinctUntilChanged()
    }

}
