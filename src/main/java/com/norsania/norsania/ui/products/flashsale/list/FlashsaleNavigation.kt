/*
 * Turns flashsale list destinations into navigation commands, so callers only need to read
 * directions. ProductDetail passes just its product id to ProductDetailDirections, and Basket uses
 * the shared basket action.
 */
package com.norsania.norsania.ui.products.flashsale.list

import app.resources3.NavigationActions
import navigation.NavigationCommand

sealed class FlashsaleNavigation(val directions: NavigationCommand) {

    /**
     * campaignId, campaignName and categoryId never reach the command. They only take part in this
     * data class's equality, hashing and toString.
     */
    data class ProductDetail(
        private val campaignId: Int,
        private val campaignName: String,
        private val categoryId: Int,
        private val productId: Int,
    ) : FlashsaleNavigation(
        ProductDetailDirections
            .toProductDetail(productId.toString(), EXTRACOMESFROMCATALOG = false)
    )

    data object Basket : FlashsaleNavigation(NavigationActions.toBasketAction())
}
