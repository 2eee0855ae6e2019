package orders2

import app.checkout.campaignlist.UIBasketOrderCampaignState
import events.BaseUiEvent
import orderconfirmation.OrderConfirmationResumeState

/**
 * The order confirmation screen's state (the view model's UiState): the order's resume, the MGM
 * banner's url and the confirmed orders by campaign. It starts loading; the view model ends the
 * loading once the order has answered.
 */
data class OrderConfirmationState(
    override val isLoading: Boolean = true,
    val resume: OrderConfirmationResumeState = OrderConfirmationResumeState(),
    val bannerMgm: String? = null,
    val orders: List<UIBasketOrderCampaignState> = emptyList(),
) : BaseUiEvent()
