/*
 * Describes a purchase panel with its selected variation, option and color chips, quantity
 * selector, subtotal and add-to-cart button, all as immutable values replaced by copy.
 */
package app.productdetail

import androidx.compose.runtime.Stable
import app.buttons.ButtonState
import app.filters.components.ProductFilterChipState
import app.product3.ProductVariationState
import com.norsania.br.R
import quantityselector.QuantitySelectorState
import ui.graphics.UiText

/**
 * By default the panel is hidden and not loading, with no variation, empty chip lists and an empty
 * literal subtotal; stockLeft stays null until a stock message exists.
 */
@Stable
data class BriteRiaState(
    val isLoading: Boolean = false,
    val isVisible: Boolean = false,
    val stockLeft: UiText? = null,
    val variationSelected: ProductVariationState? = null,
    val optionVariationsName: String = "",
    val optionsList: List<ProductFilterChipState> = emptyList(),
    val colorList: List<ProductFilterChipState> = emptyList(),
    val quantity: QuantitySelectorState = QuantitySelectorState(),
    val subTotal: UiText = UiText.LiteralText(""),
    val button: ButtonState = ButtonState(
        title = UiText.ResourceText(R.string.product_detail_add_to_cart_long),
        tagName = "button_add_to_cart",
    ),
)
