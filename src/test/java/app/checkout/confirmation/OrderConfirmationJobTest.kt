package app.checkout.confirmation

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.buy
import testing.checkoutOn
import testing.fillCard
import testing.navOf
import testing.nodes
import testing.shows
import testing.showsOver
import testing.tapTag
import testing.texts
import testing.viewTexts
import testing.windowsOver

/**
 * A card payment from the app's start through the real checkout: refused while the payment stand-in answers unpaid
 * (the member stays on the checkout and reads why), paid once the test approves it, and the order's confirmation shows
 * its number, items, address and pricing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class OrderConfirmationJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aNewCardPaysTheBasketAndTheOrderIsConfirmed() {
        val main = checkoutOn(backend)
        fillCard(main)
        buy(main)
        val refused = backend.requests().single { it.path == "/mycart/checkout/v1" }
        assertEquals(listOf("ANA SOUZA", "411111", "1111", "03", "2030"),
            listOf("card_holder_name", "card_bin", "card_last_four", "card_expiration_month", "card_expiration_year").map { refused.form[it] })
        assertEquals(R.id.checkoutFragment, navOf(main).currentDestination?.id)
        assertTrue(showsOver("Seu pagamento foi recusado")) // the refusal's text, not its code
        // once: in the checkout's error sheet, no dialog beside it
        assertEquals(1, windowsOver().count { w -> (nodes(w).flatMap { it.texts() } + viewTexts(w)).any { "recusado" in it } })

        backend.setPaymentApproved(true)
        fillCard(main)
        tapTag(main, "button_purchase")
        assertEquals(R.id.orderConfirmationFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, main.getString(R.string.order_confirmation_bar_title)))
        assertTrue(shows(main, "Camiseta Listrada")) // its item
        val texts = nodes(main.window.decorView).flatMap { it.texts() }
        assertTrue(texts.any { it.matches(Regex("Pedido \\d+")) })
        assertTrue(texts.any { it.contains("Paulista") })
        // 59,90 of items and 14,90 of delivery
        assertEquals(listOf("R$ 59,90", "R$ 14,90", "R$ 74,80"), listOf("Subtotal", "Frete", "Total").map { texts[texts.indexOf(it) + 1] })
        assertEquals(2, backend.requests().count { it.path == "/mycart/checkout/v1" })
    }
}
