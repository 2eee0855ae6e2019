package flashsale

import analytics.tracking.AnalyticsDispatcher
import app.analytics2.ScreenViewEvent
import app.tracking4.AnalyticsListener
import app.visitor.NodeVisitor
import backend.NorsaniaBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norsania.br.R
import com.norsania.norsania.ui.products.flashsale.detail.FlashsaleProductDetailFragment
import com.norsania.norsania.ui.showcase.home.HomeDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.appOn
import testing.eventually
import testing.launchMain
import testing.navOf
import testing.nodes
import testing.texts
import testing.settle
import testing.shows
import testing.tap

/**
 * A flash-sale product from its category's list, from the app's start: its view reaches the trackers with its category
 * and product ids, its picture from the stand-in, its sizes come from the backend and size M goes to the basket with its campaign;
 * on the redesigned detail (Remote Config's enabled_pdp_personalization "variant") a product in stock shows no out-of-stock badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class FlashsaleDetailJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().values.remove("enabled_pdp_personalization")
        backend.stop()
    }

    @Test
    fun aMemberPutsASizeOfAFlashSaleProductInTheBasket() {
        appOn(backend)
        val main = launchMain()
        val screens = mutableListOf<ScreenViewEvent>()
        AnalyticsDispatcher.setTrackers(object : AnalyticsListener, NodeVisitor { override fun visitNode(screenViewEvent: ScreenViewEvent) { screens += screenViewEvent } })
        val nav = navOf(main)
        nav.navigate(HomeDirections.toFlashsaleProductListCatalog(101L))
        settle()
        tap(main, "Camiseta Listrada")
        assertEquals(R.id.flashsaleProductDetailFragment, nav.currentDestination?.id)
        assertTrue(shows(main, "Camiseta Listrada"))
        val detail = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment as FlashsaleProductDetailFragment
        assertEquals(listOf(backend.baseUrl() + "/img/product/70001.png"), detail.viewModel.getState().value.selectedVariationState?.images) // its picture, on the stand-in
        assertTrue(screens.map { it.pagePath }.toString(), screens.any { it.pagePath == "/catalog/shopwindow/category/101/product/70001" })

        tap(main, "M")
        tap(main, main.getString(R.string.product_detail_buy_button))
        val added = backend.requests().last { it.path == "/mycart/addProduct" }
        assertEquals("900012", added.form["product"])
        assertEquals("5001", added.form["campaign"])
        assertNull(added.form["sizeRecommended"]) // no size was recommended
    }

    @Test
    fun theRedesignedDetailOfAProductInStockShowsNoOutOfStockBadge() {
        FirebaseRemoteConfig.getInstance().values["enabled_pdp_personalization"] = "variant"
        appOn(backend)
        val main = launchMain()
        navOf(main).navigate(HomeDirections.toFlashsaleProductListCatalog(101L))
        settle()
        tap(main, "Camiseta Listrada")
        val detail = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment as FlashsaleProductDetailFragment
        assertTrue(eventually { detail.viewModel.getState().value.run { isRedesignEnabled && !isLoading } })
        assertTrue(shows(main, "Mareta")) // the redesigned detail's brand
        assertFalse(nodes(main.window.decorView).any { "Esgotado" in it.texts() })
    }
}
