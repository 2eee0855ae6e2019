/*
 * Pairs a basket campaign with the ID of the order it belongs to; both values are required.
 */
package order

import androidx.annotation.Keep
import basket.BasketCampaign

@Keep
data class OrderCampaign(
    val campaign: BasketCampaign,
    val orderId: String
)
