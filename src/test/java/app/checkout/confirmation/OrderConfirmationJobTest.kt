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
import testing.shows
import testing.tapTag

/**
 * A card payment from the app's start through the real checkout: refused while the payment stand-in answers unpaid
 * (the member stays on the checkout), paid once the test approves it, and the order's confirmation shows its total.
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

        backend.setPaymentApproved(true)
        fillCard(main)
        tapTag(main, "button_purchase")
        assertEquals(R.id.orderConfirmationFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, main.getString(R.string.order_confirmation_bar_title)))
        assertTrue(shows(main, "R$ 74,80"))
        assertEquals(2, backend.requests().count { it.path == "/mycart/checkout/v1" })
    }
}
