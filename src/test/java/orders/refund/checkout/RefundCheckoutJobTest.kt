package orders.refund.checkout

import androidx.navigation.fragment.NavHostFragment
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.orders.activity.OrdersActivity
import com.norsania.norsania.ui.orders.refund.detail.OrderRefundDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.eventually
import testing.pickRefundMethod
import testing.settle
import testing.shows
import testing.tap
import testing.tapOver
import testing.myAccountScreen
import testing.nodes
import testing.texts

/** My account -> orders -> an order -> Returns: the item with a reason, pickup, confirmation; the return reaches the backend with its refund method and its detail opens with its item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class RefundCheckoutJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberReturnsAnItemAndSeesTheReturnsDetail() {
        val orders = myAccountScreen(backend, "Meus pedidos", OrdersActivity::class.java)
        tap(orders, "Verão Azul")
        tap(orders, orders.getString(R.string.order_detail_return_title))
        assertTrue(shows(orders, orders.getString(R.string.return_products_title)))

        // The only item starts checked, both its units: without a reason it is refused; the reason picked in the drop-down's menu clears the error
        val required = orders.getString(R.string.order_refund_validation_empty_input)
        tap(orders, orders.getString(R.string.return_returnseveralitems_cta, 2))
        assertTrue(shows(orders, required))
        tap(orders, "input_dropdown_menu_text")
        tapOver(orders.getString(R.string.order_returns_toosmall))
        assertTrue(nodes(orders.window.decorView).none { n -> n.texts().any { it.contains(required) } })
        tap(orders, orders.getString(R.string.return_returnseveralitems_cta, 2))
        // The backend offers two refund methods: the member picks the wallet
        pickRefundMethod(orders.supportFragmentManager, "Carteira Norsania")
        tap(orders, orders.getString(R.string.return_schedulepickup_cta))
        tap(orders, orders.getString(R.string.return_requestrefund_cta))

        val sent = backend.requests().single { it.toString() == "POST /order/3001/return" }
        // The T-shirt, its two units, the reason picked (id 1)
        val body = com.google.gson.JsonParser.parseString(sent.body).asJsonObject
        val line = body["products"].asJsonArray.single().asJsonObject
        assertEquals(listOf(70001, 2, 1), listOf("productPK", "quantity", "reason").map { line[it].asInt })
        // the refund method picked, the wallet (id 1)
        assertEquals(1, body["refundMethodId"]?.asInt)
        // The return's detail opens with its item
        assertTrue(eventually { ordersNav(orders) is OrderRefundDetailFragment })
        assertTrue(shows(orders, orders.getString(R.string.return_refund_articlestobereturned)))
        assertTrue(shows(orders, "Camiseta Listrada"))
        // its item's line: the two units and their total
        val texts = nodes(orders.window.decorView).flatMap { it.texts() }
        assertEquals("R$ 119,80", texts[texts.indexOf("Quantidade: 2") + 1].replace('\u00a0', ' '))
        // The flow's steps were tracked for the order's uuid, the summary among them
        val steps = backend.requests().filter { it.toString() == "POST /transactions" }
        assertTrue(steps.any { it.query["action"] == "VISIT_NEW_RETURN_SUMMARY" && it.query["uuid"] == "order-3001" })
    }

    private fun ordersNav(orders: OrdersActivity) = orders.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .single().childFragmentManager.primaryNavigationFragment
}
