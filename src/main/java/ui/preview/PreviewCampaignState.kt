/*
 * Immutable UI state for a campaign preview screen, sent as a UI event; it starts loading, with
 * empty text, images and products and no premium button.
 */
package ui.preview

import app.buttons.ButtonState
import app.product3.ProductItemState
import events.BaseUiEvent
import ui.graphics.UiText

data class PreviewCampaignState(
    override val isLoading: Boolean = true,
    val title: String = "",
    val headerImage: String = "",
    val benefitsImages: List<BenefitsImage> = emptyList(),
    val premiumOpenDate: UiText = UiText.LiteralText(text = ""),
    val publicOpenDate: String = "",
    val products: List<ProductItemState> = emptyList(),
    val premiumButton: ButtonState? = null,

    ) : BaseUiEvent()
