/*
 * Holds the immutable state of a flash-sale product detail screen and extends BaseUiEvent, whose
 * isLoading it overrides. Every field has a default, so a new instance starts loading, with empty
 * text, no images or size options, and an enabled add-to-cart button. Later states are made
 * through the data class copy.
 */
package app.flashsale.detail

import app.torrotia.productdetail.UIProductImages as ProductImages
import app.buttons.ButtonState
import app.productdetail.BriteRiaConfirmedDialogState
import app.productdetail.UIProductOption
import app.product3.ProductVariationState
import com.norsania.br.R
import events.BaseUiEvent
import app.calmelia.SizeRecommendedBoxState
import ui.graphics.UiText
import quantityselector.QuantitySelectorState
import quantityselector.QuantityPickerState

/**
 * Null fields such as stockLeft, campaignRemainingTime and sizeRecommendedBoxState mean there is
 * nothing to show yet. The outOfStock flag and actionButton.enabled are separate fields, so this
 * class does not keep the two in step.
 */
data class UIFlashsaleProductDetailState(
    override val isLoading: Boolean = true,
    val selectedVariationState: ProductVariationState? = null,
    val title: String = "",
    val subtitle: String = "",
    val name: String = "",
    val brand: String = "",
    val description: String = "",
    val deliveredBy: String = "",
    val info: String = "",
    val deliveryDates: String = "",
    val zoomImages: ProductImages = ProductImages(),
    val sizeVariations: List<UIProductOption> = emptyList(),
    val sizeRecommendedBoxState: SizeRecommendedBoxState? = null,
    val actionButton: ButtonState = ButtonState(
        title = UiText.ResourceText(R.string.checkout_confirm_button_text),
        tagName = "button_add_to_cart",
        enabled = true
    ),
    val confirmAddToCartState: BriteRiaConfirmedDialogState = BriteRiaConfirmedDialogState(),
    val quantity: QuantitySelectorState = QuantitySelectorState(),
    val quantitySelector: QuantityPickerState = QuantityPickerState(),
    val stockLeft: UiText? = null,
    val campaignRemainingTime: UiText? = null,
    val outOfStock: Boolean = false,
    val isRedesignEnabled: Boolean = false,
) : BaseUiEvent()
