package basketmapper

import app.basket.pricing.BasketPricingState
import app.basket.ui.BasketUiMapper
import app.checkout.slaselection.UISLASelectionState
import app.checkout.slaselection.UISLASelectorState
import basket.BasketCampaign
import basket.BasketCampaignSLA
import basket.BasketPricing
import bz.BasketStatusCode
import price.toPriceString
import ui.basket.total.UIBasketTotalState
import ui.graphics.UiText

/**
 * Maps the checkout's basket section (app.basket9.BasketViewModel) through the basket screen's
 * own BasketUiMapper: the campaigns, the price lines and the total.
 */
class CheckoutBasketUiMapper(private val basketUiMapper: BasketUiMapper) {

    /** Each campaign with its delivery options; a campaign without SLAs gets no selector. */
    fun mapCampaigns(campaigns: List<BasketCampaign>): List<BasketStatusCode> =
        basketUiMapper.toCampaignModels(campaigns).zip(campaigns) { state, campaign ->
            BasketStatusCode(campaign = state, slaSelectorState = campaign.toSlaSelector())
        }

    /** Marks slaId as the chosen delivery option of campaignId; other campaigns stay as they are. */
    fun selectSla(campaigns: List<BasketStatusCode>, campaignId: String, slaId: String): List<BasketStatusCode> =
        campaigns.map { item ->
            val selector = item.slaSelectorState
            if (selector == null || selector.campaignId != campaignId) return@map item
            val slas = selector.slaList.map { it.copy(checked = it.id == slaId) }
            item.copy(slaSelectorState = selector.copy(selected = slas.firstOrNull { it.checked }, slaList = slas))
        }

    private fun BasketCampaign.toSlaSelector(): UISLASelectorState? {
        if (slas.isEmpty()) return null
        val list = slas.map { it.toSelection() }
        return UISLASelectorState(campaignId = id, selected = list.firstOrNull { it.checked }, slaList = list)
    }

    private fun BasketCampaignSLA.toSelection() = UISLASelectionState(
        id = id,
        checked = isSelected,
        name = name,
        deliveryDate = deliveryDate,
        price = UiText.LiteralText(price.toPriceString()),
    )

    fun mapPricings(pricings: List<BasketPricing>): List<BasketPricingState> =
        basketUiMapper.toPricingItems(pricings)

    fun mapTotalState(state: UIBasketTotalState, pricings: List<BasketPricing>): UIBasketTotalState =
        basketUiMapper.withPricingSummary(state, pricings)
}
