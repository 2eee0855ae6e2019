package com.norsania.norsania.ui.products

import android.os.Bundle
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

/**
 * The catalog jobs from the app's start (app's Application and component, backend stand-in): a signed-in
 * member's app link opens MainActivity; a flash-sale category shows the stand-in's product count (its
 * products: FlashsaleCatalogJobTest) and the marketplace list its products; tapping one opens its detail, and a chosen size added to the basket reaches the
 * stand-in's marketplace basket with its seller.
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

        nav.navigate(HomeDirections.toTorrotiaProductList(EXTRACATEGORYNAME = "Marketplace", EXTRAADDITIONALFILTERS = Bundle()))
        settle()
        assertTrue(shows(main, "Mochila Urbana"))
        tap(main, "Tênis Corrida Leve")
        assertEquals(R.id.torrotiaProductDetailFragment, nav.currentDestination?.id)

        val before = backend.requests().size
        tap(main, "41")
        tap(main, "Adicionar à sacola")
        // the start-up initializers also fetch their settings meanwhile: the basket call is the one to check
        val added = backend.requests().drop(before).last { "basket" in it.path }
        assertEquals("/torrotia/vtex/basket/of-4000/update", added.path)
        assertEquals("""{"orderItems":[{"id":"880013","quantity":1,"seller":"s1"}]}""", added.body)
    }
}
