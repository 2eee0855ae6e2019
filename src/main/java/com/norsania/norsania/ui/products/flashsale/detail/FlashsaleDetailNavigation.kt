/*
 * Navigation targets for the detail screen, each carrying an optional ready-made
 * NavigationCommand. Back has none, so the fragment navigates up instead of issuing a command.
 */
package com.norsania.norsania.ui.products.flashsale.detail

import com.norsania.norsania.ui.campaign.expired.ExpiredType
import app.resources3.NavigationActions
import navigation.NavigationCommand

sealed class FlashsaleDetailNavigation(val destination: NavigationCommand? = null) {
    data object Basket : FlashsaleDetailNavigation(NavigationActions.toBasketAction())
    data object ExpiredProduct : FlashsaleDetailNavigation(
        FlashsaleDetailDirections.toExpiredCampaign(ExpiredType.Product)
    )

    data object Back : FlashsaleDetailNavigation()
}
