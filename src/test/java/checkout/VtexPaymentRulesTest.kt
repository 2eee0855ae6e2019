/*
 * Checks VtexPaymentMapper on the cart's payment data: which installment is selected, which saved
 * accounts survive and which PaymentType is chosen. The data helper always offers the same three
 * options for payment system 2 and wraps at most one payment. Each case therefore differs only in
 * the payment and the accounts passed in.
 */
package checkout

import app.checkout.mapper.VtexPaymentMapper
import app.payment.model.PaymentType
import com.norsania.remote.model.vtex.remote.VTEXAvailableAccountRemote
import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import com.norsania.remote.model.vtex.remote.VTEXInstallmentOptionRemote
import com.norsania.remote.model.vtex.remote.VTEXInstallmentRemote
import com.norsania.remote.model.vtex.remote.VTEXPaymentDataRemote
import com.norsania.remote.model.vtex.remote.VTEXPaymentRemote
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the VTEX cart's payment data becomes the checkout's installments, saved cards and choice. */
class VtexPaymentRulesTest {

    private val mapper = VtexPaymentMapper()
    /**
     * Counts 1 to 3 for payment system 2, each with a total of 9000 and a value of 9000 divided by
     * the count: 9000, 4500 and 3000.
     */
    private val visaOptions = VTEXInstallmentOptionRemote(
        "2", (1..3).map { VTEXInstallmentRemote(count = it, value = 9000 / it, total = 9000) }
    )

    /**
     * A null payment gives an empty payment list, which the no-payment case depends on.
     */
    private fun data(payment: VTEXPaymentRemote?, accounts: List<VTEXAvailableAccountRemote> = emptyList()) =
        VTEXPaymentDataRemote(listOf(visaOptions), emptyList(), accounts, listOfNotNull(payment))

    @Test
    fun theChosenCountIsSelectedAndAnOfferedOneMissingFallsBackToTheFirst() {
        // The payment asks for 3, so the third option is selected; the ids are the counts as text.
        val chosen = mapper.getInstallments(data(VTEXPaymentRemote("2", installments = 3)))
        assertEquals(listOf("1", "2", "3"), chosen.map { it.id })
        assertEquals(listOf(0, 0, 1), chosen.map { it.isSelected })

        // 6 is not among the offered counts, so the first option is selected instead.
        val promotion = mapper.getInstallments(data(VTEXPaymentRemote("2", installments = 6)))
        assertEquals(listOf(1, 0, 0), promotion.map { it.isSelected })

        // Pix or no payment at all: no installments
        assertEquals(emptyList<Any>(), mapper.getInstallments(data(VTEXPaymentRemote("125"))))
        assertEquals(emptyList<Any>(), mapper.getInstallments(data(null)))
    }

    @Test
    fun savedCardsDropExpiredOnesAndTheChoiceFollowsThePayment() {
        // Three accounts, of which A2 is expired.
        val accounts = listOf(
            VTEXAvailableAccountRemote("A1", "2", "************1111", isExpired = false),
            VTEXAvailableAccountRemote("A2", "4", "************2222", isExpired = true),
            VTEXAvailableAccountRemote("A3", "4", "************3333", isExpired = false),
        )
        // The payment points at A3, so A3 should be the selected card.
        val payment = VTEXPaymentRemote("4", accountId = "A3")
        val cards = mapper.mapAvailableAccounts(
            VTEXBasketRemote(orderFormId = "OF1", value = 9000, paymentData = data(payment, accounts))
        )
        // A2 is dropped, the order is otherwise kept, and only A3 is selected.
        assertEquals(listOf("A1" to 0, "A3" to 1), cards.map { it.id to it.isSelected })
        // last holds the four digits after the masking asterisks.
        assertEquals("3333", cards[1].last)

        // A payment with an accountId selects that agreement. Without one, system 2 gives a new
        // card and 125 gives Pix.
        assertEquals(PaymentType.PaymentAgreement(id = "A3"), mapper.getPaymentSelection(data(payment)))
        assertEquals(PaymentType.NewCard(), mapper.getPaymentSelection(data(VTEXPaymentRemote("2"))))
        assertEquals(PaymentType.Pix, mapper.getPaymentSelection(data(VTEXPaymentRemote("125"))))
    }
}
