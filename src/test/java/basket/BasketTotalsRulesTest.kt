/*
 * Checks how BasketPricing formats its own amount and how BasketUiMapper splits price lines
 * between the listed items and the total box. The mapper uses a ResourcesProvider stub that
 * answers "" for every string.
 */
package basket

import app.basket.ui.BasketUiMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import resources.ResourcesProvider
import ui.basket.total.UIBasketTotalState
import ui.graphics.UiText

/** How the basket's pricing lines show their amounts. */
class BasketTotalsRulesTest {

    @Test
    fun chargesShowAsPricesReductionsWithAMinusAndUnknownLinesEmpty() {
        // Amounts use the Brazilian form: a dot for thousands, a comma for decimals, and always
        // two decimals.
        assertEquals("R$ 1.234,50", BasketPricing(amount = 1234.5, type = PriceLineType.SUBTOTAL).displayAmount())
        assertEquals("R$ 0,00", BasketPricing(amount = 0.0, type = PriceLineType.SHIPPING_COST).displayAmount())
        assertEquals("R$ 89,90", BasketPricing(amount = 89.9, type = PriceLineType.TOTAL).displayAmount())

        // DISCOUNT, VOUCHER and PROMOTION count as reductions and get a leading minus before the
        // currency.
        assertEquals("-R$ 10,00", BasketPricing(amount = 10.0, type = PriceLineType.DISCOUNT).displayAmount())
        assertEquals("-R$ 25,00", BasketPricing(amount = 25.0, type = PriceLineType.VOUCHER).displayAmount())
        assertEquals("-R$ 5,50", BasketPricing(amount = 5.5, type = PriceLineType.PROMOTION).displayAmount())

        // A line built without a type shows nothing.
        assertEquals("", BasketPricing(amount = 99.0).displayAmount())
    }

    @Test
    fun totalAndSavingGoToTheTotalBoxAndLinesWithoutAmountAreLeftOut() {
        val mapper = BasketUiMapper(object : ResourcesProvider {
            override fun getString(resId: Int, vararg args: Any) = ""
            override fun getStringArray(resId: Int) = emptyArray<String>()
            override fun getErrorMessage(errorCode: String) = ""
        })
        val lines = listOf(
            BasketPricing("Subtotal", 100.0, PriceLineType.SUBTOTAL),
            BasketPricing("Frete", 0.0, PriceLineType.SHIPPING_COST),
            BasketPricing("Cupom", 10.0, PriceLineType.DISCOUNT),
            BasketPricing("Outro", 5.0, PriceLineType.UNKNOWN),
            BasketPricing("Total", 90.0, PriceLineType.TOTAL),
            BasketPricing("Economia", 10.0, PriceLineType.SAVING),
        )

        // The listed values are literal texts, and they match each line's displayAmount.
        val listed = mapper.toPricingItems(lines).map { (it.value as UiText.LiteralText).text }
        // Only the subtotal and the discount remain. Shipping at 0.0, the UNKNOWN line with its
        // empty amount, and the total and saving lines are all left out.
        assertEquals(listOf("R$ 100,00", "-R$ 10,00"), listed)

        val box = mapper.withPricingSummary(UIBasketTotalState(), lines)
        // The saving is shown without a minus, unlike the discount line.
        assertEquals("R$ 90,00", box.totalValue)
        assertEquals("R$ 10,00", box.savingValue)
        // Dropping the last line, SAVING, leaves savingValue null.
        assertNull(mapper.withPricingSummary(UIBasketTotalState(), lines.dropLast(1)).savingValue)
        // An unreadable error code shows no warning rather than an empty one.
        assertNull(mapper.toErrorMessage("error_unknown_code"))
    }
}
