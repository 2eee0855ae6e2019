/*
 * Sends a remote refund-methods answer through OrderRefundMethodsMapper into the domain model, and
 * then through RefundMethodsUIMapper into the dialog's model. When the service is enabled, the
 * message becomes the title, the bonusable and CPF flags pass through, and the string option ids
 * become numbers in their given order. When it is disabled, the options are dropped but the
 * message is still kept as the title.
 */
package wallet.mapper

import com.norsania.remote.model.wallet.response.OrderRefundMethodOptionRemote
import com.norsania.remote.model.wallet.response.OrderRefundMethodsRemote
import orders.refund.mapper.RefundMethodsUIMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The refund methods offered for an order: listed only when the service enables them. */
class RefundMethodsMappingTest {

    private val options = listOf(OrderRefundMethodOptionRemote("2", "Wallet"), OrderRefundMethodOptionRemote("5", "Card"))

    @Test
    fun enabledMethodsReachTheDialogInOrderWithTheirFlags() {
        val model = OrderRefundMethodsMapper().map(
            OrderRefundMethodsRemote(enabled = true, message = "Choose", bonusable = true, requiredCPF = true, options = options)
        )
        val ui = RefundMethodsUIMapper().mapRefundMethods(model)

        assertEquals("Choose", ui.title)
        assertTrue(ui.bonusable && ui.requiredCPF)
        assertEquals(listOf(2 to "Wallet", 5 to "Card"), ui.refundMethods.map { it.id to it.label })
    }

    @Test
    fun disabledServiceOffersNoMethods() {
        val model = OrderRefundMethodsMapper().map(OrderRefundMethodsRemote(enabled = false, message = "Off", options = options))

        assertTrue(model.refundMethods.isEmpty())
        assertEquals("Off", model.title)
    }
}
