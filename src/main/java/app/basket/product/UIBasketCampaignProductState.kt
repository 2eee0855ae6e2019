package app.basket.product

import app.ui.product.UIProductImageState as ProductImageState
import basket.quantity.BasketQuantitySelectorState
import ui.graphics.UiText

// UI models
data class UIBasketCampaignProductState(
    val description: UiText,
    val oldPrice: UiText? = null,
    val price: UiText,
    val image: ProductImageState = ProductImageState(),
    val quantitySelector: BasketQuantitySelectorState? = null,
    val quantityTag: Int? = null,
    val discountTag: UiText? = null,
    val canExcludeProduct: Boolean = false,
    val included: Boolean = true,
    val stockId: String = "",
    val productId: String = "",
    val categoryId: String = "",
    val campaignName: String = "",
    val campaignId: String = "",
    val warningMessage: UiText? = null
)
