package app.orders.detail

import androidx.navigation.fragment.NavHostFragment
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.orders.activity.OrdersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.appOn
import testing.launchMain
import testing.nextStarted
import testing.openTab
import testing.pickRefundMethod
import testing.shows
import testing.showsOver
import testing.tap
import testing.tapOver
import testing.post

/** Cancelling an order awaiting payment from its detail, from the app's start: the chosen reason and refund method reach the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class OrderDetailJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberCancelsAnOrderWithAReasonAndTheRefundToTheWallet() {
        appOn(backend)
        val main = launchMain()
        // The member's order awaiting payment: the T-shirt in the basket, checked out (the checkout's calls)
        backend.post("/mycart/addProduct", "product" to "900011", "quantity" to "1")
        backend.post("/mycart/checkout/v1")

        openTab(main, R.id.myAccountFragment)
        tap(main, "Meus pedidos")
        val orders = Robolectric.buildActivity(OrdersActivity::class.java, nextStarted()!!).setup().get()
        tap(orders, "Aguardando pagamento")
        // Its detail: the order's date and the phone of the address it goes to
        assertTrue(shows(orders, "Seg 14 dezembro"))
        assertTrue(shows(orders, "11987654321"))
        tap(orders, orders.getString(R.string.order_detail_cancel_title))
        tapOver(orders.getString(R.string.cancel_reason_wrong_product))
        tapOver(orders.getString(R.string.common_continue_text))

        // The backend offers two refund methods; "Continuar" stays off until the member picks one, the wallet, whose id is sent
        pickRefundMethod(orders.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager, "Carteira Norsania")

        val cancel = backend.requests().last { it.path == "/myreturn/returnOrder" }
        assertEquals(listOf("2", "1"), listOf(cancel.form["reason"], cancel.form["item"]))
        assertTrue(showsOver(orders.getString(R.string.confirmation_request_message_1)))
    }
}
