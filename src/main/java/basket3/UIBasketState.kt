/*
 * Holds the immutable state of the basket screen: flags for the empty and loading views, the
 * campaign and pricing lists, the total box, an optional warning, and the delete-product
 * confirmation. The defaults describe a basket that is not loading and has no items or warning,
 * and updated states come from the data class copy().
 */
package basket3

import app.buttons.ButtonOptions
import app.buttons.ButtonState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText
import ui.basket.total.UIBasketTotalState as BasketTotalState
import bottomsheet.BottomSheetUiState
import app.bottomsheet.message.MessageState
import basket.campaign.ui.UIBasketCampaignState as CampaignState
import app.basket.pricing.BasketPricingState as PricingState

data class UIBasketState(
    val showEmptyBasket: Boolean = false,
    val campaigns: List<CampaignState> = listOf(),
    val pricings: List<PricingState> = listOf(),
    val totalBox: BasketTotalState = BasketTotalState(),
    override val isLoading: Boolean = false,
    val warningMessage: UiText? = null,
    val deleteProductWarning: MessageState = MessageState(
        message = UiText.ResourceText(resId = R.string.basket_delete_product_message),
        bottomSheetState = BottomSheetUiState(
            title = UiText.ResourceText(resId = R.string.basket_delete_product_title),
            button = ButtonState(
                title = UiText.ResourceText(resId = R.string.cancel),
                tagName = "button_cancel"
            ),
            secondaryButton = ButtonState(
                title = UiText.ResourceText(resId = R.string.basket_delete_product_secondary_button_title),
                tagName = "button_delete_product",
                type = ButtonOptions.Default
            ),
            tagName = "bottonsheet_delete_product"
        )
    )
) : BaseUiEvent()
