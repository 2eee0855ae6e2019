/*
 * Declares the preview screen's navigation targets; its one case leads to the basket.
 */
package com.norsania.norsania.ui.campaign.preview

import app.resources3.NavigationActions
import navigation.NavigationCommand

sealed class PreviewNavigation(
    val navigation: NavigationCommand?
) {
    data object GoToCart : PreviewNavigation(NavigationActions.toBasketAction())
}
