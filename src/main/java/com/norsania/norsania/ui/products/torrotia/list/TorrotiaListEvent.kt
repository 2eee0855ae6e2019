/*
 * Defines the one-shot events a product list screen sends to its host: open the basket, open a
 * product detail, or submit a basket request.
 */
package com.norsania.norsania.ui.products.torrotia.list

import events.UiEvent
import basket.BasketParams

sealed interface TorrotiaListEvent : UiEvent {
    data object NavigateToBasket : TorrotiaListEvent

    data class NavigateToDetail(
        val campaignId: String,
        val campaignName: String,
        val productId: String,
        val promoTagId: String
    ) : TorrotiaListEvent

    data class AddToCart(val request: BasketParams) : TorrotiaListEvent
}
