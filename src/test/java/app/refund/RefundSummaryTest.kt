/*
 * Checks two refund-screen builders: the rows that RefundSummary builds for an amount, and the
 * starting checkbox state that RefundUiMapper gives each returnable line.
 */
package app.refund

import app.refund.summary.RefundSummary
import order.OrderReturnReasonModel
import order.OrderReturnReasonsModel
import order.OrderReturnableDataModel
import order.OrderReturnableLineModel
import order.refund.ui.RefundUiMapper
import orders.refund.mapper.RefundMethodsUIMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import resources.ResourcesProvider
import testing.proxy
import ui.graphics.UiText

class RefundSummaryTest {

    @Test
    fun buildRows_givesArticlesRowThenTotalRowWithAsterisk() {
        val rows = RefundSummary().buildRows(12.5f)

        assertEquals(2, rows.size)
        assertFalse(rows[0].isTotal)
        assertTrue(rows[1].isTotal)
        val price = (rows[0].price as UiText.LiteralText).text
        // There are exactly two rows, the articles row and then the total. The total repeats the
        // articles price with an asterisk appended, so for 12.5 both rows show the same formatted
        // amount.
        assertEquals("$price*", (rows[1].price as UiText.LiteralText).text)
    }

    @Test
    fun theOnlyRefundableLineStartsChecked_andALineNotRefundableDoesNot() {
        // Only the pk, the refundable flag and the units left vary between lines.
        fun line(pk: Long, refundable: Boolean, left: Int) =
            OrderReturnableLineModel("Verão Azul", "Item $pk", "/$pk.jpg", 59.9f, pk, 79.9f, 59.9f, 2, refundable, left, "M")
        val data = OrderReturnableDataModel(
            emptyList(), emptyList(), listOf(line(1L, true, 2), line(2L, false, 0)),
            OrderReturnReasonModel(0, "", "", OrderReturnReasonsModel("", emptyList()))
        )

        // The resources proxy returns an empty string for every lookup.
        val items = RefundUiMapper(RefundMethodsUIMapper(), proxy<ResourcesProvider> { _, _ -> "" }).mapReturnableItems(data)

        assertEquals(listOf(1L to true, 2L to false), items.map { it.id to it.checkbox.checked })
    }
}
