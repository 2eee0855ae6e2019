package com.norsania.norsania.ui.orders.detail

import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.orders.activity.OrdersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.nextStarted
import testing.shows
import testing.tap
import testing.texts
import testing.waitFor
import testing.myAccountScreen

/** My account -> orders -> an order's detail, from the app's start: the member's order on the stand-in, its date, delivery, tracking and products. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class OrderDetailJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberOpensAnOrderFromMyAccount() {
        val orders = myAccountScreen(backend, "Meus pedidos", OrdersActivity::class.java)
        assertTrue(shows(orders, "Verão Azul"))
        tap(orders, "Verão Azul")
        assertTrue(shows(orders, "Camiseta Listrada"))
        assertTrue(shows(orders, "R$ 119,80")) // its two T-shirts
        // The order's date, its delivery phone and tracking, each field on a line of its own
        assertTrue(shows(orders, "Seg 2 novembro"))
        assertTrue(shows(orders, "11987654321"))
        assertTrue(shows(orders, "Pedido recebido"))
        val top = { text: String -> waitFor(orders) { text in it.texts() }!!.boundsInRoot.top }
        assertTrue(top(orders.getString(R.string.order_detail_orderdate)) > top(orders.getString(R.string.order_detail_ordernumber)))

        // The action bar's basket icon, outside MainActivity, opens MainActivity at the basket
        orders.basketIcon.openCart()
        assertEquals(14, nextStarted()!!.getIntExtra(MainActivity.NAVIGATION_KEY, 0))
    }
}
