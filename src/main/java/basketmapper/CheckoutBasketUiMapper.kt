package basketmapper

import app.basket.pricing.BasketPricingState
import app.basket.ui.BasketUiMapper
import basket.BasketCampaign
import basket.BasketPricing
import basket.campaign.ui.UIBasketCampaignState
import ui.basket.total.UIBasketTotalState

/**
 * Maps the checkout's basket section (app.basket9.BasketViewModel) through the basket screen's
 * own BasketUiMapper: the campaigns, the price lines and the total.
 */
class CheckoutBasketUiMapper(private val basketUiMapper: BasketUiMapper) {

    fun mapCampaigns(campaigns: List<BasketCampaign>): List<UIBasketCampaignState> =
        basketUiMapper.toCampaignModels(campaigns)

    fun mapPricings(pricings: List<BasketPricing>): List<BasketPricingState> =
        basketUiMapper.toPricingItems(pricings)

    fun mapTotalState(state: UIBasketTotalState, pricings: List<BasketPricing>): UIBasketTotalState =
        basketUiMapper.withPricingSummary(state, pricings)
}
