/*
 * Defines the single event the expired-campaign screen emits: a request to navigate to premium,
 * the product list or the showcase.
 */
package com.norsania.norsania.ui.campaign.expired

import events.UiEvent
import navigation.NavigationCommand

sealed interface ExpiredCampaignEvent : UiEvent {
    data class NavigateTo(val navigation: ExpiredNavigation) : ExpiredCampaignEvent

    sealed class ExpiredNavigation(private val command: NavigationCommand? = null) {

        data object GoToPremium : ExpiredNavigation()

        data object GoBackProductList: ExpiredNavigation()

        data object GoBackShowcase: ExpiredNavigation()
    }
}
