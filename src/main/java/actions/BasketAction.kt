package actions

/**
 * Actions of the checkout's basket section, as app.basket9.BasketViewModel.onAction handles them.
 */
sealed interface BasketAction {
    data class SelectCampaignSla(val campaignId: String, val slaId: String) : BasketAction
}
