/*
 * Builds and updates the flash-sale variant sheet, which offers sizes only and leaves the colour
 * list empty. buildState creates the visible sheet from a product and its chosen variation.
 * selectVariation and updateQuantity return changed copies of that state. buildOrderRequest reads
 * the selected quantity from the state to make a FLASH_SALES basket request tagged with the PLP
 * channel.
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

class FlashSaleVariationStateMapper {

    // Low-stock hint; nothing for sold-out variations or more than five units.
    private fun stockLabel(variation: ProductVariationState): UiText? = when {
        // This check comes first so a sold-out variation gets no hint, because the <= 5 branch
        // below would otherwise match zero.
        variation.maxQuantity == 0 -> null
        variation.maxQuantity == 1 -> UiText.ResourceText(R.string.product_units_remaining_1)
        // Example: a maxQuantity of 3 gives the plural string with 3 as its argument, while 6
        // falls through to null.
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
                // A size chip is enabled by its own entry's stock, and selected only when it is
                // the chosen size and that size is in stock, so a sold-out preselection leaves no
                // chip selected.
                ProductFilterChipState(
                    selected = variationSelected.option == it.option &&
                            variationSelected.maxQuantity > 0,
                    enabled = it.maxQuantity > 0,
                    name = it.option ?: ""
                )
            }

        val quantity = QuantitySelectorState(
            max = variationSelected.maxQuantity,
            selected = 1
        )

        return BriteRiaState(
            optionVariationsName = item.optionVariationsName,
            optionsList = sizeList,
            colorList = emptyList(),
            quantity = quantity,
            subTotal = subTotal,
            stockLeft = stockLeft,
            // The sheet shows from here (nothing else shows it; release() hides it again).
            isVisible = true
        )
    }

    fun buildOrderRequest(
        state: BriteRiaState,
        campaignId: String,
        product: ProductItemState,
        variation: ProductVariationState
    ): BasketParams = BasketParams(
        // The basket adds the chosen size's item, as the product detail's add does.
        productId = variation.variationId,
        campaignId = campaignId,
        quantity = state.quantity.selected,
        businessType = BusinessType.FLASH_SALES,
        channel = BasketParams.PageSource.PLP,
        seller = variation.sellerId
    )

    fun updateQuantity(
        state: BriteRiaState,
        quantity: Int,
        variation: ProductVariationState
    ): BriteRiaState {

        // The subtotal is the unit price times the quantity, for example 12.5 × 3 = 37.5 before
        // formatting; the quantity max and all other fields are kept.
        return state.copy(
            quantity = state.quantity.copy(selected = quantity),
            subTotal = UiText.LiteralText((variation.price * quantity).formatPrice())
        )
    }

    fun selectVariation(
        state: BriteRiaState,
        variation: ProductVariationState
    ): BriteRiaState {
        // The quantity resets to 1 under the new variation's stock cap, since the old selection
        // may exceed it; the add button is enabled whatever the stock.
        return state.copy(
            optionsList = state.optionsList.map {
                it.copy(selected = it.name == variation.option)
            },
            quantity = state.quantity.copy(max = variation.maxQuantity, selected = 1),
            stockLeft = stockLabel(variation),
            variationSelected = variation,
            subTotal = UiText.LiteralText(variation.price.formatPrice()),
            button = state.button.copy(enabled = true)
        )
    }
}
