/*
 * Groups one campaign with its product and SLA lists, so a campaign's full details travel as one
 * value.
 */
package basket.detail

import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity

data class BasketCampaignDetailEntity(
    val campaign: BasketCampaignEntity,
    val products: List<BasketCampaignProductEntity>,
    val slas: List<BasketCampaignSLAEntity>
)
