package app.refund

import app.refund.summary.RefundSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.graphics.UiText

class RefundSummaryTest {

    @Test
    fun buildRows_givesArticlesRowThenTotalRowWithAsterisk() {
        val rows = RefundSummary().buildRows(12.5f)

        assertEquals(2, rows.size)
        assertFalse(rows[0].isTotal)
        assertTrue(rows[1].isTotal)
        val price = (rows[0].price as UiText.LiteralText).text
        assertEquals("$price*", (rows[1].price as UiText.LiteralText).text)
    }
}
