/*
 * Converts a TorrotiaProduct into a ProductItemState. Every variation is mapped through
 * VariationMapper, the button is a fixed primary add-to-cart button, and isLuxury is always false.
 */
package app.product.mapper

import app.torrotia.product.TorrotiaProduct
import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import app.product3.ProductItemState
import com.norsania.br.R
import ui.graphics.UiText

class ProductMapper(private val variationMapper: VariationMapper) {

    fun mapProduct(product: TorrotiaProduct): ProductItemState {
        // With no variations, variationId falls back to an empty string.
        val variation = product.variations.firstOrNull()
        // An empty promo tag becomes null, so only a non-empty tag is wrapped as literal text.
        val promoTag = product.promoTag
            .takeIf(String::isNotEmpty)
            ?.let(UiText::LiteralText)

        // Specification values are joined by commas without spaces, e.g. ["P","M"] becomes "P,M".
        return ProductItemState(
            complementaryUUID = product.complementaryUUID,
            productId = product.id,
            campaignId = product.campaignId,
            campaignName = product.campaignName,
            variationId = variation?.id ?: "",
            variations = product.variations.map { variationMapper.toVariant(product, it) },
            brand = product.brand,
            name = product.name,
            description = product.description,
            button = NorsaniaButtonState(
                title = UiText.ResourceText(R.string.product_detail_add_to_cart_short),
                type = ButtonOptions.Primary,
            ),
            promoTag = promoTag,
            specifications = product.specifications.map { it.name to it.values.joinToString(separator = ",") },
            optionVariationsName = product.optionsName,
            isLuxury = false,
        )
    }
}
