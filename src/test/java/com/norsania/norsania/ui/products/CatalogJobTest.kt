package com.norsania.norsania.ui.products

import android.os.Bundle
import android.widget.TextView
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.showcase.home.HomeDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.navOf
import testing.settle
import testing.shows
import testing.tap
import testing.texts
import testing.tapOver
import testing.windowsOver
import testing.nodes
import testing.relayout
import testing.eventually
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import android.os.Parcel
import com.norsania.norsania.marketplace.model.product.Color
import com.norsania.norsania.marketplace.model.product.ProductDetail
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.product3.ProductItem
import app.product3.ProductItemState
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import testing.composeDispatcherFreed

/**
 * The catalog jobs from the app's start (app's Application and component, backend stand-in): a signed-in
 * member's app link opens MainActivity; a flash-sale category shows the stand-in's product count (its
 * products: FlashsaleCatalogJobTest), and a price range picked in its filters asks the stand-in for that range and
 * lists only the products within it; the marketplace list its products, its first sort option and its products by lowest price; tapping one opens its detail, and a chosen size added to
 * the basket reaches the stand-in's marketplace basket with its seller, and the action bar's basket counts it.
 * A marketplace product detail passed between screens keeps its colour; a product without variations still shows its card.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aMemberBrowsesTheListsAndPutsAProductInTheBasket() {
        appOn(backend)
        val main = launchMain()
        val nav = navOf(main)

        nav.navigate(HomeDirections.toFlashsaleProductListCatalog(101L))
        settle()
        assertTrue(shows(main, "1 produtos"))
        assertTrue(shows(main, "Camiseta Listrada"))
        tap(main, "Filtrar")
        scrollSheetTo(2)
        tapOver("R$ 50 a R$ 100")
        tapOver("Ver resultados")
        assertTrue(backend.requests().last { "getProductsData" in it.path }.path.endsWith("/pricerange/50:100"))
        assertTrue(shows(main, "1 produtos"))
        assertTrue(shows(main, "Camiseta Listrada"))
        tap(main, "Filtrar")
        scrollSheetTo(2)
        tapOver("Acima de R$ 100")
        tapOver("Ver resultados")
        assertTrue(backend.requests().last { "getProductsData" in it.path }.path.endsWith("/pricerange/100:"))
        assertTrue(eventually { nodes(main.window.decorView).none { n -> n.texts().any { "Camiseta Listrada" in it } } })

        nav.navigate(HomeDirections.toTorrotiaProductList(EXTRACATEGORYNAME = "Marketplace", EXTRAADDITIONALFILTERS = Bundle()))
        settle()
        assertTrue(shows(main, "Mochila Urbana"))
        assertTrue(shows(main, "Relevância")) // the sort option the list starts with (Remote Config's default)
        tap(main, "Relevância")
        tapOver("Menor preço")
        val names = listOf("Mochila Urbana", "Tênis Corrida Leve") // R$ 159,00 before R$ 299,90
        assertTrue(eventually {
            relayout(main.window.decorView)
            nodes(main.window.decorView).filter { n -> n.texts().any { it in names } }
                .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).map { n -> n.texts().first { it in names } } == names
        })
        tap(main, "Tênis Corrida Leve")
        assertEquals(R.id.torrotiaProductDetailFragment, nav.currentDestination?.id)

        val before = backend.requests().size
        tap(main, "41")
        tap(main, "Adicionar à sacola")
        // the start-up initializers also fetch their settings meanwhile: the basket call is the one to check
        val added = backend.requests().drop(before).last { "basket" in it.path }
        assertEquals("/torrotia/vtex/basket/of-4000/update", added.path)
        assertEquals("""{"orderItems":[{"id":"880013","quantity":1,"seller":"s1"}]}""", added.body)
        // the action bar's basket shows its count
        val badge = main.findViewById<TextView>(R.id.actionbar_cart_badge_text_view)
        assertTrue(eventually { badge?.isShown == true && badge.text == "1" })
    }

    @Test
    fun aFilterSheetClosedWithoutApplyingKeepsTheAppliedFilters() {
        appOn(backend)
        val main = launchMain()
        navOf(main).navigate(HomeDirections.toFlashsaleProductListCatalog(101L))
        settle()
        assertTrue(shows(main, "Camiseta Listrada"))
        tap(main, "Filtrar")
        scrollSheetTo(2)
        tapOver("R$ 50 a R$ 100")
        tapOver("Ver resultados")
        assertTrue(backend.requests().last { "getProductsData" in it.path }.path.endsWith("/pricerange/50:100"))
        // the sheet opened again and closed by a swipe, nothing applied
        tap(main, "Filtrar")
        windowsOver().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsActions.Dismiss) != null }
            .config[SemanticsActions.Dismiss].action!!.invoke()
        settle()
        // then a size added to the price range still applied
        tap(main, "Filtrar")
        tapOver("M")
        tapOver("Ver resultados")
        val path = backend.requests().last { "getProductsData" in it.path }.path
        assertTrue(path, "/size/M/" in path && path.endsWith("/pricerange/50:100"))
    }

    @Test
    fun anOfflineMemberSeesTheMarketplaceListsErrorAndRetries() {
        appOn(backend)
        val main = launchMain()
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop() // the device goes offline
        navOf(main).navigate(HomeDirections.toTorrotiaProductList(EXTRACATEGORYNAME = "Marketplace", EXTRAADDITIONALFILTERS = Bundle()))
        settle()
        assertTrue(shows(main, "Não foi possível buscar"))
        backend.start(port) // back online
        tap(main, "Tentar novamente")
        assertTrue(shows(main, "Mochila Urbana"))
    }

    @Test
    fun aMarketplaceProductDetailKeepsItsColourThroughAParcel() {
        val detail = ProductDetail("1", "Mochila Urbana", 9990, "bags").apply { color = Color("Azul", "#0000FF") }
        val parcel = Parcel.obtain()
        detail.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(detail.color, ProductDetail.CREATOR.createFromParcel(parcel).color)
    }

    @Test
    fun aProductWithoutVariationsStillShowsItsCard() {
        composeDispatcherFreed()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val product = ProductItemState(complementaryUUID = UUID.randomUUID(), productId = "8003", campaignId = "c1",
            campaignName = "Marketplace", name = "Bolsa Couro", isLuxury = false, promoTag = null)
        activity.setContent { ProductItem(state = product, showBadge = false, onClickProduct = {}, onClickAddToCart = {}) }
        settle()
        assertTrue(shows(activity, "Bolsa Couro"))
    }

    /** Scrolls the filter sheet's list to its group [index] (sizes, brands, prices), as the member's swipe does. */
    private fun scrollSheetTo(index: Int) {
        windowsOver().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle()
    }
}
