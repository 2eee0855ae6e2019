package basket.campaign.ui

import app.basket.pricing.BasketPricingState
import app.basket.product.UIBasketCampaignProductState
import delivery.DeliveryDate
import ui.graphics.UiText

/**
 * Display state for one campaign block; products render in list order.
 */
data class UIBasketCampaignState(
    val name: UiText,
    val id: String,
    val deliveryDate: DeliveryDate?,
    val promotion: BasketPricingState?,
    val products: List<UIBasketCampaignProductState>
)
