/*
 * Defines the basket store that the app reads and writes. The observe functions expose the basket,
 * campaigns, items, delivery options and pricings as Flows, and the suspend functions change or
 * query them. The two default methods are built only from the abstract upserts and clearBasket, so
 * implementations need not override them.
 */
package app.dao

import app.payment.model.BasketItemInput
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity
import basket2.BasketEntity
import basket2.BasketPricingEntity
import kotlinx.coroutines.flow.Flow

interface BasketRepository {
    fun observeBasket(): Flow<BasketEntity?>

    suspend fun clearBasket()

    /**
     * The list types here and in the upserts allow null elements, so callers and implementations
     * must handle them.
     */
    fun observeCampaigns(): Flow<List<BasketCampaignEntity?>>

    fun observeItems(): Flow<List<BasketCampaignProductEntity?>>

    fun observeDelivery(): Flow<List<BasketCampaignSLAEntity?>>

    fun observePricings(): Flow<List<BasketPricingEntity?>>

    // Replaces the stored basket with the given one.
    suspend fun saveBasket(basket: BasketEntity) {
        // clearBasket runs before upsertBasket, so whatever it removes cannot include the basket
        // written on the next line.
        clearBasket()
        upsertBasket(basket)
    }

    suspend fun saveBasketState(
        campaigns: List<BasketCampaignEntity?>,
        products: List<BasketCampaignProductEntity?>,
        slas: List<BasketCampaignSLAEntity?>
    ) {
        // Each upsert suspends until it finishes before the next one starts, so campaigns are
        // written before the products and SLAs.
        upsertCampaigns(campaigns)
        upsertProducts(products)
        upsertSlas(slas)
    }

    suspend fun upsertBasket(basket: BasketEntity)

    suspend fun upsertPricings(pricings: List<BasketPricingEntity?>)

    suspend fun upsertCampaigns(campaigns: List<BasketCampaignEntity?>)

    suspend fun upsertProducts(products: List<BasketCampaignProductEntity?>)

    suspend fun upsertSlas(slas: List<BasketCampaignSLAEntity?>)

    suspend fun addProduct(product: BasketCampaignProductEntity?)

    suspend fun findByCode(code: String): BasketCampaignProductEntity?

    suspend fun removeItem(code: String)

    suspend fun getBasketId(): String?

    suspend fun getItem(code: String): BasketCampaignProductEntity?

    suspend fun getItemCount(): Int

    suspend fun getCampaign(code: String): BasketCampaignEntity?

    suspend fun applyVoucher(input: BasketItemInput)

    suspend fun getPricings(type: BasketItemInput): List<BasketPricingEntity>

    suspend fun getAllPricings(): List<BasketPricingEntity>

    suspend fun refreshBasket()

    suspend fun updateQuantity(
        code: String,
        quantity: Int
    )

    suspend fun clearCampaigns()

    suspend fun clearProducts()
}
