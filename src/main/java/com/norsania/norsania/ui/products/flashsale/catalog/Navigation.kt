/*
 * Maps flash-sale catalog targets to the NavigationCommand values that the fragment passes to
 * Navigator.
 */
package com.norsania.norsania.ui.products.flashsale.catalog

import navigation.NavigationCommand
import app.resources3.NavigationActions

sealed class Navigation(val destination: NavigationCommand) {

    /**
     * Converts the Int id to a String, for example 42 becomes "42", and marks the catalog as the
     * origin.
     */
    data class ProductDetail(val productId: Int) : Navigation(
        destination = FlashsaleDestinations.create(
            EXTRAPRODUCTID = productId.toString(),
            EXTRACOMESFROMCATALOG = true
        )
    )

    data object Basket : Navigation(destination = NavigationActions.toBasketAction())
}
