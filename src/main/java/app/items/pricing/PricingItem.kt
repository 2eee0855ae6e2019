/*
 * Sealed pricing-line model; Price defaults to a non-total line with empty texts.
 */
package app.items.pricing

import ui.graphics.UiText

sealed interface PricingItem {
    data class Price(
        val isTotal: Boolean = false,
        val description: UiText = UiText.LiteralText(""),
        val price: UiText = UiText.LiteralText("")
    ) : PricingItem
}
