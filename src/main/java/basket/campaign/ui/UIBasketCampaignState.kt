/*
 * Holds the data for one campaign card. UIBasketCampaign reads only products and promotion, and a
 * null promotion hides its pricing block.
 */
package basket.campaign.ui

import app.basket.pricing.BasketPricingState
import app.basket.product.UIBasketCampaignProductState
import androidx.compose.ui.text.AnnotatedString
import ui.graphics.UiText

data class UIBasketCampaignState(
    val name: UiText,
    val id: String,
    val deliveryDate: AnnotatedString?,
    val promotion: BasketPricingState?,
    val products: List<UIBasketCampaignProductState>
)
