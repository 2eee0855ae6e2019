package app.notifications.push

import app.data.db.BasketRepository
import app.payment.model.BasketItemInput
import basket.detail.BasketDetailEntity
import basket2.BasketEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import preferences.CheckoutApi

/**
 * Thin basket adapter: each member hands off to the database source unchanged, except where noted
 * below.
 */
internal class BasketRepositoryImpl(
    private val basketDBDataSource: BasketRepository
) : CheckoutApi {

    override fun observeBasketItems(): Flow<BasketDetailEntity?> {
        return basketDBDataSource.observeBasketItems()
    }

    override fun observeBasketCount(): Flow<Int?> {
        return basketDBDataSource.observeBasketCount()
    }

    override suspend fun deleteBasketItem(basketItemId: String) =
        basketDBDataSource.deleteBasketItem(basketItemId)

    override fun observeBasketSummary(): Flow<BasketEntity?> {
        return basketDBDataSource.observeBasketSummary()
    }

    override suspend fun removeAllItems() = basketDBDataSource.removeAllItems()

    override suspend fun getItemById(itemId: String): BasketDetailEntity? {
        return basketDBDataSource.getItemById(itemId)
    }

    override suspend fun addItem(item: BasketItemInput) = basketDBDataSource.addItem(item)

    override suspend fun loadBasket(): BasketEntity? {
        return basketDBDataSource.loadBasket()
    }

    override suspend fun updateQuantity(itemId: String, quantity: Int) {
        basketDBDataSource.updateQuantity(itemId, quantity)
    }

    override suspend fun clearItems() = basketDBDataSource.clearItems()

    override suspend fun getSavedItems(): List<BasketDetailEntity> {
        return basketDBDataSource.getSavedItems()
    }

    override suspend fun countItems(): Int {
        return basketDBDataSource.countItems()
    }

    override suspend fun removeItems(items: List<BasketItemInput>) {
        basketDBDataSource.removeItems(items)
    }

    /**
     * Always returns true once the database call returns; an exception from the source propagates
     * instead of giving false.
     */
    override suspend fun markSynced(): Boolean {
        basketDBDataSource.markSynced()
        return true
    }

    override suspend fun saveBasketDetail(basket: BasketEntity) {
        basketDBDataSource.saveBasketDetail(basket)
    }

    override fun observeBasketChanges(): Flow<Unit> {
        return basketDBDataSource.observeBasketChanges()
    }

    override suspend fun updateItems(items: List<BasketItemInput>) {
        basketDBDataSource.updateItems(items)
    }

    /**
     * The three lists go to the source in one call, so any all-or-nothing behaviour comes from the
     * source, not from here.
     */
    override suspend fun replaceItems(
        addItems: List<BasketItemInput>,
        updateItems: List<BasketItemInput>,
        removeItems: List<BasketItemInput>,
    ) {
        basketDBDataSource.replaceItems(
            addItems = addItems,
            updateItems = updateItems,
            removeItems = removeItems
        )
    }

    override suspend fun loadCampaignProducts(item: BasketItemInput) =
        basketDBDataSource.addItem(item).toList()

    /**
     * Maps every basket emission to a single flag, and a null basket or null campaign list gives
     * false.
     */
    override fun observeHasCampaignItem(): Flow<Boolean> {
        return basketDBDataSource.observeBasketItems().map { basket ->
            // True when the basket holds a campaign with id "5522"
            basket?.campaigns?.any { campaignData ->
                campaignData.campaign.id == "5522"
            } ?: false
        }.distinctUntilChanged()
    }

}
