/*
 * Builds the two price rows of a refund summary from one return amount, both formatted with
 * PriceParser.formatPrice. The first row labels the articles to be returned. The second, flagged
 * as the total, shows the same formatted amount with an asterisk appended.
 */
package app.refund.summary

import app.items.pricing.PricingItem
import com.norsania.br.R
import app.price.PriceParser
import ui.graphics.UiText

class RefundSummary {

    /**
     * For an input of 12.5, both rows format 12.5. Only the total row has isTotal set and a
     * trailing asterisk.
     */
    fun buildRows(returnPrice: Float): List<PricingItem.Price> = arrayOf(
        PricingItem.Price(
            description = UiText.ResourceText(
                resId = R.string.return_refund_articlestobereturned,
            ),
            price = UiText.LiteralText(
                PriceParser.formatPrice(
                    price = returnPrice,
                ),
            ),
        ),
        PricingItem.Price(
            isTotal = true,
            description = amountDescription(),
            price = amountPrice(
                returnPrice = returnPrice,
            ),
        ),
    ).toList()

    private fun amountDescription(): UiText = UiText.ResourceText(
        resId = R.string.return_refundamount,
    )

    private fun amountPrice(returnPrice: Float): UiText = PriceParser.formatPrice(
        price = returnPrice,
    ).asterisk()

    /**
     * The asterisk is appended after formatting, so it never passes through the price formatter.
     */
    private fun String.asterisk(): UiText = UiText.LiteralText("$this*")
}
