package flashsale

import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.showcase.home.HomeDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.appOn
import testing.launchMain
import testing.navOf
import testing.settle
import testing.shows
import testing.tap

/** A flash-sale product from its category's list, from the app's start: its sizes come from the backend and size M goes to the basket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class FlashsaleDetailJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberPutsASizeOfAFlashSaleProductInTheBasket() {
        appOn(backend)
        val main = launchMain()
        val nav = navOf(main)
        nav.navigate(HomeDirections.toFlashsaleProductListCatalog(101L))
        settle()
        tap(main, "Camiseta Listrada")
        assertEquals(R.id.flashsaleProductDetailFragment, nav.currentDestination?.id)
        assertTrue(shows(main, "Camiseta Listrada"))

        tap(main, "M")
        tap(main, main.getString(R.string.product_detail_buy_button))
        val added = backend.requests().last { it.path == "/mycart/addProduct" }
        assertEquals("900012", added.form["product"])
    }
}
