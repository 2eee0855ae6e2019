package basket

import org.junit.Assert.assertEquals
import org.junit.Test

/** How the basket's pricing lines show their amounts. */
class BasketTotalsRulesTest {

    @Test
    fun chargesShowAsPricesReductionsWithAMinusAndUnknownLinesEmpty() {
        assertEquals("R$ 1.234,50", BasketPricing(amount = 1234.5, type = PriceLineType.SUBTOTAL).displayAmount())
        assertEquals("R$ 0,00", BasketPricing(amount = 0.0, type = PriceLineType.SHIPPING_COST).displayAmount())
        assertEquals("R$ 89,90", BasketPricing(amount = 89.9, type = PriceLineType.TOTAL).displayAmount())

        assertEquals("-R$ 10,00", BasketPricing(amount = 10.0, type = PriceLineType.DISCOUNT).displayAmount())
        assertEquals("-R$ 25,00", BasketPricing(amount = 25.0, type = PriceLineType.VOUCHER).displayAmount())
        assertEquals("-R$ 5,50", BasketPricing(amount = 5.5, type = PriceLineType.PROMOTION).displayAmount())

        assertEquals("", BasketPricing(amount = 99.0).displayAmount())
    }
}
