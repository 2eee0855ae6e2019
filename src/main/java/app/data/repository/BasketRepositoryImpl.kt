/*
 * Delegates basket persistence to the injected DAO and adds filtering only on some writes.
 * Reconciliation and pricing inserts keep just the rows tied to the basket id currently stored,
 * and saving a basket with a different id clears stored data first. Most other members forward
 * straight to the DAO, and the observers return its streams, one of them debounced.
 */
package app.data.repository

import app.dao.BasketRepository as BasketDao
import app.remote.api2.BasketRepository
import logging.Logger
import app.payment.model.BasketItemInput
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity
import basket2.BasketEntity
import basket2.BasketPricingEntity
import kotlinx.coroutines.flow.debounce

/**
 * Implementation of BasketRepository backed by [BasketDao]
 */
class BasketRepositoryImpl(private val basketDao: BasketDao) : BasketRepository {

    override suspend fun insertBasketItem(item: BasketItemInput) = basketDao.applyVoucher(item)

    /**
     * Any nonzero quantity, negatives included, goes to updateQuantity unchanged.
     */
    override suspend fun updateBasketEntry(itemId: String, quantity: Int) {
        // A quantity of zero removes the entry instead of updating it.
        if (quantity == 0) basketDao.removeItem(itemId)
        else basketDao.updateQuantity(itemId, quantity)
    }

    override suspend fun deleteAllItems() = basketDao.clearProducts()

    override suspend fun deleteBasketById(id: String) = basketDao.removeItem(id)

    override suspend fun reconcileBasket(
        campaigns: List<BasketCampaignEntity>,
        products: List<BasketCampaignProductEntity>,
        slas : List<BasketCampaignSLAEntity>
    ) {
        // Keep only the first campaign for each id.
        val distinctCampaigns = campaigns.distinctBy { it.id }
        // The stored basket id is read once and used as the only filter key for the whole
        // reconciliation.
        val currentBasketId = basketDao.getBasketId()

        // Filter for only the basket currently active.
        val safeCampaigns = distinctCampaigns.filter { it.basketId == currentBasketId }

        // For example, campaigns A in basket 1 and B in basket 2 with stored id 1 leave only A, so
        // only products and SLAs whose campaignId is A are kept.
        val safeCampaignIds = safeCampaigns.map { it.id }
        // When no campaign matches, nothing is written and the existing state stays as it was, so
        // products and SLAs are never saved without a campaign.
        if (safeCampaignIds.isEmpty()) return

        val safeProducts = products.filter { it.campaignId in safeCampaignIds }
        val safeSlas = slas.filter { it.campaignId in safeCampaignIds }

        // All three filtered lists go to the DAO in a single call.
        basketDao.saveBasketState(safeCampaigns, safeProducts, safeSlas)
    }

    override suspend fun clearBaskets() {
        basketDao.clearBasket()
    }

    override suspend fun saveBasket(basket: BasketEntity) {
        val currentDbBasketId = basketDao.getBasketId()
        val incomingBasketId = basket.id

        // A different basket replaces the stored one, so the old data is cleared first.
        if (currentDbBasketId != incomingBasketId) {

            Logger.warn("Basket Saving new basket: $incomingBasketId")
                // The clear runs before saveBasket so the new basket is written after the old data
                // is gone; reversed, the clear would follow the write.
                clearBaskets()
        }

        basketDao.saveBasket(basket)
    }

    override fun observeBaskets() = basketDao.observeBasket()

    override fun observeBasketItems() = basketDao.observeCampaigns()

    /**
     * With debounce(100), an emission is passed on only after 100 ms without a newer one, so
     * bursts collapse to their last value.
     */
    override fun observeBasketsDebounced() = basketDao.observeItems().debounce(100)

    override suspend fun loadAllBaskets() = basketDao.getBasketId()

    override suspend fun loadBasketItems() = basketDao.getItemCount()

    override suspend fun insertPricedItems(itemPriceEntities : List<BasketPricingEntity>) {
        // Only keep pricing entries whose parent basket exists
        val validEntities = mutableListOf<BasketPricingEntity>()

        // getBasketId is queried once per entity rather than once per list. An entity is kept only
        // if its basketId equals the stored id, e.g. stored id 7 keeps entries with basketId 7 and
        // logs the rest.
        itemPriceEntities.forEach { entity ->
            val parentExists = basketDao.getBasketId() == entity.basketId

            if (parentExists) {
                validEntities.add(entity)
            } else {
                Logger.warn("DB_INSERT Skipping pricing ${entity.id} due to missing parent: Basket not exists: ${entity.basketId}")
            }
        }

        // The upsert is skipped when no entity passes, so an empty list never reaches the DAO.
        if (validEntities.isNotEmpty()) basketDao.upsertPricings(validEntities)
    }

    override suspend fun getPricings(type: BasketItemInput) = basketDao.getPricings(type)

    override suspend fun getAllPricings() = basketDao.getAllPricings()

    override fun observeBasketSlas() = basketDao.observeDelivery()

    override fun observePricings() = basketDao.observePricings()

    override suspend fun purgeBaskets() = basketDao.clearCampaigns()

    override suspend fun removeBasket(item: String)  = basketDao.getCampaign(item)

    override suspend fun syncBaskets()  = basketDao.refreshBasket()

    override suspend fun updateItemPrices(products: List<BasketCampaignProductEntity>) {
        // Each product is written by its own addProduct call, in list order, with no batching.
        products.forEach {
            basketDao.addProduct(it)
        }
    }

    override fun observeBasketSummary() = basketDao.observeBasket()
}
