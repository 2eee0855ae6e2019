/*
 * Holds the one-shot UI events a product detail screen can emit: sharing a product together with
 * an image, submitting a basket request, or moving to the basket, a web view with a titled header,
 * or another product's detail.
 */
package com.norsania.norsania.ui.products.torrotia.detail

import android.net.Uri
import androidx.annotation.StringRes
import basket.BasketParams
import events.UiEvent

sealed interface ProductDetailEvent : UiEvent {
    data class ShareProduct(
        val productName: String,
        val link: String,
        val imageUri: Uri,
    ) : ProductDetailEvent

    data class AddToCart(val request: BasketParams) : ProductDetailEvent
    data object NavigateToBasket : ProductDetailEvent
    data class NavigateToWebview(val uri: Uri, @StringRes val titleRes: Int) : ProductDetailEvent
    data class NavigateToDetail(
        val campaignId: String,
        val campaignName: String,
        val productId: String,
        val skuId: String?,
    ) : ProductDetailEvent
}
