/*
 * Bundles a basket with its pricing list and per-campaign detail entities.
 */
package basket.detail

import basket2.BasketEntity
import basket2.BasketPricingEntity

data class BasketDetailEntity(
    val basket: BasketEntity,
    val pricings: List<BasketPricingEntity>,
    val campaigns: List<BasketCampaignDetailEntity>
)
