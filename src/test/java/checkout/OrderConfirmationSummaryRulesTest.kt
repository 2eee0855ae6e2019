/*
 * Maps OrderConfirmation values through BasketDetailMapper, which is built on BasketUiMapper, and
 * checks the resulting summary: its pricing rows, the total flag, the transaction id, the saving
 * price and the delivery address. Every resource lookup resolves to empty text, so the test
 * compares only literal values and resource ids.
 */
package checkout

import app.basket.pricing.BasketPricingState
import app.basket.ui.BasketUiMapper
import com.norsania.br.R
import order.OrderConfirmation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import resources.ResourcesProvider
import ui.basket.presentation.BasketDetailMapper
import ui.graphics.UiText

/** The order confirmation's summary: which price rows show, the free shipping label, the order number. */
class OrderConfirmationSummaryRulesTest {

    private val resources = object : ResourcesProvider {
        override fun getString(resId: Int, vararg args: Any) = ""
        override fun getStringArray(resId: Int) = emptyArray<String>()
        override fun getErrorMessage(errorCode: String) = ""
    }
    private val mapper = BasketDetailMapper(BasketUiMapper(resources))

    @Test
    fun zeroRowsAreLeftOutShippingAtZeroIsFreeAndTheTotalAlwaysCloses() {
        val summary = mapper.toSummary(
            OrderConfirmation(
                address = "Rua A, 10", subtotal = "R$ 100,00", shippingCosts = "R$ 0,00",
                discount = "R$ 0,00", voucher = "R$ 5,00", total = "R$ 95,00", transactionId = "null"
            )
        )
        // Each pricing entry is cast, so a row of any other type fails here.
        val rows = summary.pricing.map { it as BasketPricingState }
        // Of the five amounts, the zero discount is dropped and the zero shipping becomes the free
        // label, which leaves subtotal, shipping, voucher and total in that order.
        assertEquals(
            listOf(UiText.LiteralText("R$ 100,00"), UiText.ResourceText(R.string.free),
                UiText.LiteralText("R$ 5,00"), UiText.LiteralText("R$ 95,00")),
            rows.map { it.value }
        )
        // Only the last row, the total, is flagged.
        assertEquals(listOf(false, false, false, true), rows.map { it.isTotal })
        // A transactionId given as the text "null" yields no transaction id.
        assertNull(summary.transactionId)
        assertNull(summary.savingPrice)
        assertEquals("Rua A, 10", summary.deliveryAddress)

        // Only a total, a transaction id and a saved amount are given here; the other fields keep
        // their defaults.
        val paid = mapper.toSummary(OrderConfirmation(total = "R$ 10,00", transactionId = "T-77", savedAmount = 2.5))
        // The id comes back with a leading #.
        assertEquals("#T-77", paid.transactionId)
        // There is a single pricing row, the total, because the absent amounts add no rows.
        assertEquals(1, paid.pricing.size)
        // The saving value is the saved amount formatted by PriceParser.format.
        assertEquals(UiText.LiteralText(app.price.PriceParser.format(2.5)), paid.savingPrice?.value)
    }
}
