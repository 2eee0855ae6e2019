package com.norsania.norsania.ui.products.flashsale.catalog

import basket.BasketParams
import events.UiEvent

/** One-off effects of the flash-sale catalog list: a navigation, or the fast-buy request to add. */
sealed interface FlashsaleEffect : UiEvent {
    data class Navigate(val navigation: Navigation) : FlashsaleEffect

    data class ShowBriteRiaDialog(val request: BasketParams) : FlashsaleEffect
}
