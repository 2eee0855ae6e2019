/*
 * One-shot UI events that the flash sale detail view model sends to its fragment, which handles
 * each case: sharing, opening a web page, submitting a basket request or navigating.
 */
package com.norsania.norsania.ui.products.flashsale.detail

import android.net.Uri
import basket.BasketParams
import events.UiEvent

sealed interface FlashsaleDetailEvent : UiEvent {
    data class ShareProduct(val productName: String, val link: String, val imageUri: Uri) :
        FlashsaleDetailEvent

    data class ShowWebView(val uri: Uri, val titleRes: Int) : FlashsaleDetailEvent

    data class AddToCart(val request: BasketParams) : FlashsaleDetailEvent

    data class NavigateTo(val navigation: FlashsaleDetailNavigation) : FlashsaleDetailEvent
}
