package app.basket2

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.appOn
import testing.launchMain
import testing.openTab
import testing.post
import testing.shows
import testing.tapOver
import testing.tapTag

/** The Basket tab from the app's start: an item's quantity up and down, then the item removed (its warning confirmed); the premium membership's line removed likewise. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class BasketJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberChangesAnItemsQuantityAndRemovesIt() {
        appOn(backend)
        val main = launchMain()
        backend.post("/mycart/addProduct", "product" to "900011", "quantity" to "1")
        openTab(main, R.id.basketFragment)
        assertTrue(shows(main, "Total: R$ 74,80"))

        // The plus sends the basket line with the next quantity; the total follows the backend's basket
        tapTag(main, "icon_plus")
        val change = backend.requests().last { it.path == "/mycart/changeQuantity" }
        assertEquals("2", change.form["quantity"])
        assertTrue(shows(main, "Total: R$ 134,70")) // 2 x 59,90 + 14,90 delivery
        tapTag(main, "icon_minus")
        assertTrue(shows(main, "Total: R$ 74,80"))

        // At one unit the minus is the bin: its warning's remove button deletes the same line
        tapTag(main, "icon_delete")
        tapOver(main.getString(R.string.basket_delete_product_secondary_button_title))
        assertEquals(change.form["product"], backend.requests().last { it.path == "/mycart/deleteProduct" }.form["product"])
        assertTrue(shows(main, "Sua sacola está vazia"))
    }

    @Test
    fun thePremiumMembershipsLineIsRemovedByItsBin() {
        appOn(backend)
        val main = launchMain()
        backend.post("/microsites/addPremiumProductToCart")
        openTab(main, R.id.basketFragment)
        assertTrue(shows(main, "Assinatura Premium"))

        tapTag(main, "icon_delete")
        tapOver(main.getString(R.string.basket_delete_product_secondary_button_title))
        assertTrue(shows(main, "Sua sacola está vazia"))
    }
}
