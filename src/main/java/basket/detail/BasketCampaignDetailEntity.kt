package basket.detail

import basket2.BasketCampaignEntity

/**
 * Groups one campaign with its products and SLA messages.
 */
data class BasketCampaignDetailEntity(
    val campaign: BasketCampaignEntity,
    val products: List<BasketItemEntity>,
    val slas: List<BasketSlaMessageEntity>
)
