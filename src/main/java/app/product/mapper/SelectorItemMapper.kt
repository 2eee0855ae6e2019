/*
 * Builds single color and size selector entries from a variation, leaving the selected and
 * disabled decisions to predicates supplied by the caller.
 */
package app.product.mapper

import app.product3.ProductVariationState
import app.productdetail.UIProductColor as ProductColor
import app.productdetail.UIProductOption as ProductOption

class SelectorItemMapper {

    fun toColorSelector(
        from: ProductVariationState,
        isSelected: (String) -> Boolean,
        isDisabled: (String) -> Boolean
    ): ProductColor {
        // A null color becomes an empty name, and both predicates receive that same name.
        val color = from.color.orEmpty()

        return ProductColor(
            name = color,
            icon = from.icon,
            selected = isSelected(color),
            disabled = isDisabled(color)
        )
    }

    fun toSizeSelector(
        from: ProductVariationState,
        isSelected: (String) -> Boolean,
        isDisabled: (String) -> Boolean
    ): ProductOption {
        // A null option likewise becomes an empty name before the predicates run.
        val option = from.option.orEmpty()

        return ProductOption(
            name = option,
            selected = isSelected(option),
            disabled = isDisabled(option)
        )
    }
}
