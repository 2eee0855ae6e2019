/*
 * Holds the preformatted strings and button state shown by UIBasketTotalBox; a null savingValue or
 * paymentOption hides that part of the card.
 */
package ui.basket.total

import app.buttons.AppButtonState
import app.resources.R
import ui.graphics.UiText

data class UIBasketTotalState(
    val savingValue: String? = null,
    val paymentOption: UiText? = null,
    val totalValue: String = "",
    val button: AppButtonState = AppButtonState(
        title = UiText.ResourceText(R.string.basket_total_purchase),
        tagName = "button_purchase",
    ),
    val visible: Boolean = true,
)
