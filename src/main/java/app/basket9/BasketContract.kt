package app.basket9

import actions.BasketAction
import basket.BasketCampaign
import bz.BasketStatusCode
import app.basket.pricing.BasketPricingState
import com.norsania.core.model.enums.BusinessType
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ui.basket.total.UIBasketTotalState

/**
 * The checkout's basket section: its campaigns, pricings and totals, its events and its one
 * action, as BasketViewModel implements it.
 */
interface BasketContract {
    val uiFlow: StateFlow<Boolean>
    val campaignsFlow: StateFlow<List<BasketStatusCode>>
    val pricingsFlow: StateFlow<List<BasketPricingState>>
    val eventFlow: Flow<UiEvent>
    var currentCampaigns: List<BasketCampaign>
    var businessType: BusinessType
    val detailFlow: StateFlow<UIBasketTotalState>

    fun onAction(action: BasketAction)

    fun attach(coroutineScope: CoroutineScope)
}
