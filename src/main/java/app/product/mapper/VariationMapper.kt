/*
 * Maps each TorrotiaProductVariation to the ProductVariationState used by selectors and pricing,
 * computing the old price and a color swatch icon. Zoom images are always left empty.
 */
package app.product.mapper

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.ui.graphics.Color
import app.torrotia.product.TorrotiaProduct
import app.torrotia.product.TorrotiaProductVariation
import app.product3.ProductVariationState
import logging.Logger2
import ui.graphics.Icon

class VariationMapper {

    fun toVariant(
        product: TorrotiaProduct,
        productVariation: TorrotiaProductVariation
    ): ProductVariationState {
        return ProductVariationState(
            variationId = productVariation.id,
            name = productVariation.name,
            productId = product.id,
            productName = product.name,
            images = productVariation.images,
            zoomImages = emptyList(),
            discount = productVariation.discount,
            maxQuantity = productVariation.maxQuantity,
            icon = productVariation.toColor(),
            color = productVariation.color?.name,
            option = productVariation.option?.name,
            oldPrice = productVariation.getPromotionalPrice(),
            price = productVariation.priceWithDiscount,
            installments = productVariation.calculatedInstallments,
            sellerId = productVariation.sellerId,
            featuredPrice = productVariation.featuredPrice,
            featuredLabel = productVariation.featuredLabel,
        )
    }

    // The original price is only shown when it is above the effective selling price.
    private fun TorrotiaProductVariation.getPromotionalPrice(): Double {
        // The effective price is featuredPrice when positive, otherwise priceWithDiscount.
        // Example: price 100, featuredPrice 0 and priceWithDiscount 80 give 100, while price 80
        // with the same base gives 0, meaning no old price.
        val base = featuredPrice.takeIf { it > 0.0 } ?: priceWithDiscount
        return price.takeIf { it > base } ?: 0.0
    }

    /**
     * A code starting with # becomes a tinted circle, any other non-empty code is used as a remote
     * image URL, and an empty or null code gives an untinted circle.
     */
    private fun TorrotiaProductVariation.toColor(): Icon {
        return try {
            val colorCode = color?.code.orEmpty()

            if (colorCode.startsWith("#")) {
                // parseColor throws IllegalArgumentException for a malformed hex code, and the
                // catch below turns that into an untinted circle.
                Icon.VectorIcon(
                    vector = Icons.Default.Circle,
                    tint = Color(android.graphics.Color.parseColor(colorCode)),
                )
            } else {
                when {
                    colorCode.isNotEmpty() -> {
                        Icon.RemoteIcon(
                            imageUrl = colorCode,
                        )
                    }

                    else -> Icon.VectorIcon(
                        vector = Icons.Default.Circle,
                        tint = Color.Unspecified,
                    )
                }
            }
        } catch (exception: IllegalArgumentException) {
            // The raw code is logged together with the variation id so bad color data can be
            // traced.
            Logger2.e(
                exception = exception,
                message = "Error parsing color code for product variation $id, color code: ${color?.code}"
            )
            Icon.VectorIcon(
                vector = Icons.Default.Circle,
                tint = Color.Unspecified,
            )
        }
    }
}
