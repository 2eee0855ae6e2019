/*
 * Checks PaymentMapper's conversions of the basket's remote payment data. These cover the payment
 * mode taken from the summary map, the installment list and its UI items, and the saved-card
 * agreements along with a payment method built from one of them. Each test builds its remote
 * objects inline, calls one mapper step and checks the fields that later steps use, such as
 * isSelected and the chosen PaymentType.
 */
package checkout

import app.checkout.mapper.PaymentMapper
import app.payment.model.CardBrand
import app.payment.model.PaymentType
import com.norsania.remote.model.checkout.payments.PaymentSummaryRemote
import com.norsania.remote.model.checkout.payments.PaymentsDataRemote
import com.norsania.remote.model.checkout.payments.agreements.AgreementRemote
import com.norsania.remote.model.checkout.payments.installments.InstallmentRemote
import com.norsania.remote.model.checkout.payments.installments.InstallmentsDataRemote
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the basket's payment data becomes the chosen payment mode, the installments and the saved cards. */
class PaymentMapperRulesTest {

    private val mapper = PaymentMapper()

    /**
     * A one-entry summary map; the assertions depend only on the method and agreement strings
     * inside it.
     */
    private fun summary(method: String, agreement: String) =
        mapOf("s" to PaymentSummaryRemote(agreementSelected = agreement, paymenMethodSelected = method))

    @Test
    fun theSelectedMethodWinsOverAStoredAgreementAndAnEmptyAgreementIsANewCard() {
        // solneno and pix select their own mode even when agreement a1 is set.
        assertEquals(PaymentType.Solneno, mapper.toPaymentMode(PaymentsDataRemote(summary("solneno", "a1"))))
        assertEquals(PaymentType.Pix, mapper.toPaymentMode(PaymentsDataRemote(summary("pix", "a1"))))
        // For the card method, an empty agreement gives NewCard and a non-empty one gives a
        // PaymentAgreement carrying that id.
        assertEquals(PaymentType.NewCard(), mapper.toPaymentMode(PaymentsDataRemote(summary("card", ""))))
        assertEquals(PaymentType.PaymentAgreement("a1"), mapper.toPaymentMode(PaymentsDataRemote(summary("card", "a1"))))
    }

    @Test
    fun theFirstInstallmentIsSelectedWhenNoneIsAndNoInstallmentsEmptiesTheList() {
        // Two installments keyed by their count; only the second has a rate.
        val plan = InstallmentsDataRemote(
            mapOf(
                "1" to InstallmentRemote("i1", amount = "90,00", numPayments = 1),
                "3" to InstallmentRemote("i3", amount = "30,00", numPayments = 3, rate = 1.5f),
            )
        )
        val items = mapper.toInstallments(plan)
        assertEquals(listOf("1x 90,00", "3x 30,00"), items.map { it.name })
        // index follows the count rather than the position: the second item has index 2, not 1.
        assertEquals(listOf(0, 2), items.map { it.index })
        // Neither remote installment is marked selected, so the first one becomes selected.
        assertEquals(listOf(1, 0), items.map { it.isSelected })
        // hasInterests is true only for the item whose remote rate was set.
        assertEquals(listOf(false, true), mapper.toInstallmentItems(items).map { it.hasInterests })

        // A noInstallments key empties the whole list, even though the two real installments are
        // still in the map.
        val none = InstallmentsDataRemote(plan.installmentMap + ("noInstallments" to InstallmentRemote("x")))
        assertEquals(emptyList<Any>(), mapper.toInstallments(none))
    }

    @Test
    fun aSavedCardKeepsItsBinBrandAndFavouriteAndIsSelectedOnlyAsTheAgreementMode() {
        // name holds the masked card number, and its first six characters become the bin.
        val card = AgreementRemote(
            id = "a1", name = "411111******1111", type = "credit", agent = "visa", gateway = "ADYEN",
            cseKey = "k", cseDate = "d", date = "12/30", last = "1111", holder = "Ana", cvvIsVisible = true
        )
        // Two agreements: a1 matches the summary's selected agreement and b2 has an unknown agent.
        // The destructuring expects a1 first.
        val data = PaymentsDataRemote(summary("card", "a1"), paymentAgreement = mapOf("a1" to card, "b2" to card.copy(agent = "other")))
        val (favourite, other) = mapper.toAgreements(data)
        assertEquals("411111", favourite.bin)
        assertEquals(CardBrand.VISA, favourite.type)
        // The gateway is lower-cased into pspName.
        assertEquals("adyen", favourite.pspName)
        // Only the agreement named in the summary is selected.
        assertEquals(listOf(1, 0), listOf(favourite.isSelected, other.isSelected))
        // An agent the mapper does not recognise maps to CardBrand.ANOTHER.
        assertEquals(CardBrand.ANOTHER, other.type)

        // toPaymentMethod converts to the separate CardBrand enum in app.rules. The card is
        // selected under PaymentAgreement a1 and not selected under Pix.
        val chosen = mapper.toPaymentMethod(0, favourite, PaymentType.PaymentAgreement("a1"))
        assertEquals(app.rules.CardBrand.VISA, chosen.type)
        assertEquals(true, chosen.isSelected)
        assertEquals(false, mapper.toPaymentMethod(0, favourite, PaymentType.Pix).isSelected)
    }
}
