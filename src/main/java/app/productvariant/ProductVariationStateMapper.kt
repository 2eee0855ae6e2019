/*
 * Builds and updates the marketplace variant sheet, where a product is chosen by size and colour.
 * buildState derives both chip lists from the product's variations. selectColor, selectVariation
 * and updateQuantity return modified copies of that state. buildOrderRequest turns the final
 * selection and quantity into a MARKETPLACE basket request that carries the brand. Every size and
 * colour comparison ignores case.
 */
package app.productvariant

import app.filters.components.ProductFilterChipState
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.productdetail.BriteRiaState
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import price.toPriceString as formatPrice
import basket.BasketParams
import quantityselector.QuantitySelectorState
import ui.graphics.UiText

class ProductVariationStateMapper {

    // Low-stock hint, shown only for five units or fewer.
    private fun stockLabel(variation: ProductVariationState): UiText? = when {
        // Example: a maxQuantity of 1 gives the singular string, 4 gives the plural one with 4 as
        // its argument, and 8 gives null.
        variation.maxQuantity == 1 -> UiText.ResourceText(R.string.product_units_remaining_1)
        variation.maxQuantity <= 5 -> UiText.ResourceText(
            R.string.product_units_remaining,
            variation.maxQuantity
        )
        else -> null
    }

    fun buildState(item: ProductItemState, variationSelected: ProductVariationState): BriteRiaState {

        val subTotal = UiText.LiteralText(variationSelected.price.formatPrice())

        val stockLeft = stockLabel(variationSelected)

        val sizeList = item.distinctOptionVariations.filter { !it.option.isNullOrEmpty() }
            .map {
                // A size chip is enabled when some variation pairs that size with the selected
                // colour; with Red selected and variations Red/M and Blue/L, M is enabled and L is
                // not.
                ProductFilterChipState(
                    selected = variationSelected.option.equals(it.option ?: "", ignoreCase = true),
                    enabled = item.variations
                        .any { variation ->
                            variationSelected.color.equals(variation.color, ignoreCase = true) &&
                                    variation.option.equals(it.option ?: "", ignoreCase = true)
                        },
                    name = it.option ?: ""
                )
            }

        val colorList = item.uniqueColorVariations.filter { !it.color.isNullOrEmpty() }.map {
            // This mirrors the size rule: a colour chip is enabled when some variation pairs that
            // colour with the selected size.
            ProductFilterChipState(
                selected = variationSelected.color.equals(it.color, ignoreCase = true),
                enabled = item.variations
                    .any { variation ->
                        variationSelected.option.equals(
                            variation.option,
                            ignoreCase = true
                        ) &&
                                variation.color.equals(it.color ?: "", ignoreCase = true)
                    },
                name = it.color ?: ""
            )
        }

        val quantity = QuantitySelectorState(
            min = 1,
            max = variationSelected.maxQuantity,
            selected = 1
        )

        // The state opens the sheet.
        return BriteRiaState(
            optionVariationsName = item.optionVariationsName,
            optionsList = sizeList,
            colorList = colorList,
            quantity = quantity,
            subTotal = subTotal,
            stockLeft = stockLeft,
            // The sheet shows from here (nothing else shows it; dismiss() hides it again);
            // addToCart clears the loading flag after it.
            isVisible = true
        )
    }

    /**
     * The quantity comes from the sheet state, while the item id and seller come from the
     * variation, so the state must already hold the user's chosen quantity.
     */
    fun buildOrderRequest(
        state: BriteRiaState,
        campaignId: String,
        brand: String,
        variation: ProductVariationState
    ): BasketParams = BasketParams(
        // The marketplace basket adds the chosen size's item (BasketRepository.addToBasket sends
        // productId as the VTEX item id).
        productId = variation.variationId,
        brandName = brand,
        campaignId = campaignId,
        quantity = state.quantity.selected,
        businessType = BusinessType.MARKETPLACE,
        seller = variation.sellerId
    )

    /**
     * The caller passes the sizes available in the new colour and the matching variation, if any;
     * colour chips are matched by name.
     */
    fun selectColor(
        state: BriteRiaState,
        color: ProductFilterChipState,
        availableSizeList: List<String>,
        variation: ProductVariationState?
    ): BriteRiaState {

        val newColorList = state.colorList.map {
            it.copy(selected = it.name.equals(color.name, ignoreCase = true))
        }

        // With a null variation no hint is shown, no size chip is selected, the quantity max
        // becomes 1, the subtotal formats 0.0 and the add button is disabled.
        val stockLeft = variation?.let { stockLabel(it) }

        // Size chips are re-enabled only from availableSizeList, compared in lowercase, which
        // replaces the flags buildState computed; the button needs stock above zero.
        return state.copy(
            colorList = newColorList,
            stockLeft = stockLeft,
            optionsList = state.optionsList.map { item ->
                item.copy(
                    selected = variation?.option.equals(item.name, true),
                    enabled = availableSizeList.map { it.lowercase() }
                        .contains(item.name.lowercase())
                )
            },
            quantity = state.quantity.copy(max = variation?.maxQuantity ?: 1, selected = 1),
            subTotal = UiText.LiteralText((variation?.price ?: 0.0).formatPrice()),
            button = state.button.copy(enabled = (variation?.maxQuantity ?: 0) > 0),
            variationSelected = variation
        )
    }

    fun updateQuantity(
        state: BriteRiaState,
        quantity: Int,
        variation: ProductVariationState
    ): BriteRiaState {

        // The subtotal is the unit price times the quantity, for example 12.5 × 2 = 25.0 before
        // formatting.
        return state.copy(
            quantity = state.quantity.copy(selected = quantity),
            subTotal = UiText.LiteralText((variation.price * quantity).formatPrice())
        )
    }

    fun selectVariation(
        state: BriteRiaState,
        variation: ProductVariationState
    ): BriteRiaState {
        // The quantity resets to 1 under the new stock cap; unlike selectColor, this leaves the
        // colour chips and the size enabled flags unchanged.
        return state.copy(
            optionsList = state.optionsList.map {
                it.copy(selected = it.name.equals(variation.option, true))
            },
            quantity = state.quantity.copy(max = variation.maxQuantity, selected = 1),
            stockLeft = stockLabel(variation),
            variationSelected = variation,
            subTotal = UiText.LiteralText(variation.price.formatPrice()),
            button = state.button.copy(enabled = variation.maxQuantity > 0)
        )
    }
}
