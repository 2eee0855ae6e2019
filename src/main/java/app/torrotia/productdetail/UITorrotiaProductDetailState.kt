/*
 * Bundles everything the product detail screen shows into one immutable value: text fields, media,
 * option and color variations, size recommendation, cart button, quantity, related products,
 * confirmation dialog and delivery dates. Every property is a val, so a changed screen state is
 * made with the data class copy(). The class extends BaseUiEvent and overrides its isLoading.
 */
package app.torrotia.productdetail

import app.buttons.AppButtonState
import app.delivery.DeliveryDatesState
import app.product3.ProductVariationState
import app.productdetail.BriteRiaConfirmedDialogState
import app.productdetail.UIProductColor
import app.productdetail.UIProductOption
import com.norsania.br.R
import quantityselector.QuantitySelectorState
import relatedproducts.RelatedProductsCarouselState
import app.calmelia.SizeRecommendedBoxState
import events.BaseUiEvent
import ui.graphics.UiText

/**
 * The defaults describe a loading screen: isLoading is true, strings and lists are empty, and
 * nullable states are null. The add-to-cart button alone starts enabled, with a resource title and
 * the tag "button_add_to_cart".
 */
data class UITorrotiaProductDetailState(
    override val isLoading: Boolean = true,
    val title: String = "",
    val subtitle: String = "",
    val selectedVariationState: ProductVariationState? = null,
    val name: String = "",
    val brand: String = "",
    val description: String = "",
    val deliveredBy: String = "",
    val images: UIProductImages = UIProductImages(),
    val optionVariationsName: String = "",
    val optionVariations: List<UIProductOption> = emptyList(),
    val colorVariations: List<UIProductColor> = emptyList(),
    val sizeRecommendedBoxState: SizeRecommendedBoxState? = null,
    val addToCartButton: AppButtonState = AppButtonState(title = UiText.ResourceText(
        R.string.checkout_confirm_button_text), tagName = "button_add_to_cart", enabled = true),
    val relatedProductsState: RelatedProductsCarouselState = RelatedProductsCarouselState(),
    val confirmAddToCartState: BriteRiaConfirmedDialogState = BriteRiaConfirmedDialogState(),
    val quantity: QuantitySelectorState = QuantitySelectorState(),
    val deliveryDatesState: DeliveryDatesState = DeliveryDatesState(),
    val promoTag: UiText? = null,
    val isRedesignEnabled: Boolean = false,
    val specifications: List<Any> = emptyList(),
) : BaseUiEvent()
