package com.norsania.norsania.ui.products.flashsale.list

import basket.BasketParams
import events.UiEvent

/** One-off events of the flash-sale campaign list: a navigation, or the fast-buy request to add. */
sealed interface FlashsaleListEvent : UiEvent {
    data class Navigate(val navigation: FlashsaleNavigation) : FlashsaleListEvent

    data class ShowBriteRiaMessage(val request: BasketParams) : FlashsaleListEvent
}
