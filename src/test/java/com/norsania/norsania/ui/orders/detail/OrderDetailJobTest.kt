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
import testing.myAccountScreen

/** My account -> orders -> an order's detail, from the app's start: the member's order on the stand-in and its products. */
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
        assertTrue(shows(orders, "R$ 59,90"))

        // The action bar's basket icon, outside MainActivity, opens MainActivity at the basket
        orders.basketIcon.openCart()
        assertEquals(14, nextStarted()!!.getIntExtra(MainActivity.NAVIGATION_KEY, 0))
    }
}
