/*
 * Holds the text and styling of one basket pricing line as read by BasketItemPrice. Only
 * description and value are required, and the rest default to plain black, normal-weight text.
 */
package app.basket.pricing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import ui.graphics.UiText

data class BasketPricingState(
    val description: UiText,
    val descriptionColor: Color = Color.Black,
    val descriptionWeight: FontWeight = FontWeight.Normal,
    val value: UiText,
    val valueColor: Color = Color.Black,
    val valueWeight: FontWeight = FontWeight.Normal,
    val valueTextDecoration: TextDecoration = TextDecoration.None,
    val isTotal: Boolean = false
) {
    /**
     * The output names the type UIBasketPricingState and lists the fields in declaration order.
     */
    override fun toString(): String {
        return "UIBasketPricingState(description=$description, descriptionColor=$descriptionColor, " +
            "descriptionWeight=$descriptionWeight, value=$value, valueColor=$valueColor, " +
            "valueWeight=$valueWeight, valueTextDecoration=$valueTextDecoration, isTotal=$isTotal)"
    }
}
