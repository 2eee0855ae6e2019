/*
 * Holds the display data for one product item and derives views of its variations from it. One
 * list gives one variation per color, and another gives one per non-empty option. The selected
 * variation is resolved from variationId. All three are computed again on each read, so changing
 * variations or variationId in a copy changes them too.
 */
package app.product3

import app.buttons.ButtonState
import app.calmelia.SizeRecommendedBoxState
import java.util.UUID
import ui.graphics.UiText

data class ProductItemState(
    val complementaryUUID: UUID,
    val productId: String,
    val campaignId: String,
    val categoryId: String = "",
    val campaignName: String,
    val variationId: String = "",
    val variations: List<ProductVariationState> = emptyList(),
    val brand: String = "",
    val name: String = "",
    val description: String = "",
    val info: String = "",
    val isLuxury: Boolean,
    val sizeRecommendedBoxState: SizeRecommendedBoxState? = null,
    val button: ButtonState? = null,
    val isOutOfStock : Boolean = false,
    val stockLeft: Int? = null,
    val promoTag: UiText?,
    val specifications: List<Any> = emptyList(),
    val optionVariationsName: String = ""

) {
    /**
     * distinctBy keeps the first variation for each color in list order. All variations with a
     * null color share one entry.
     */
    val uniqueColorVariations: List<ProductVariationState> get() {
        return variations.distinctBy { it.color }
    }

    /**
     * Duplicates are removed before the filter runs, so null and empty options each keep one entry
     * and the filter then drops it. For example, options [null, "M", "M", ""] leave a single "M"
     * variation.
     */
    val distinctOptionVariations: List<ProductVariationState> get() {
        return variations
            .distinctBy { it.option }
            .filter { !it.option.isNullOrEmpty() }
    }

    /**
     * Falls back to the first variation when variationId matches none, including the empty
     * default; with no variations, to one of the product's name without images, prices or stock.
     */
    val selectedVariation: ProductVariationState get() {
        // When several variations share the same ID, the first one in the list wins.
        return variations.firstOrNull { it.variationId == variationId }
            ?: variations.firstOrNull()
            ?: ProductVariationState(
                variationId = variationId, name = name, productId = productId, productName = name, images = emptyList(),
                zoomImages = emptyList(), discount = 0, maxQuantity = 0, oldPrice = 0.0, price = 0.0, installments = "",
                sellerId = "",
            )
    }
}
