/*
 * Walks the categories tab from a launched main screen against a local backend. appOn points the
 * app at that backend before launch. Each tap is then checked by the navigation destination id and
 * by the text on screen. The last check ties the product list to the backend call for the tapped
 * category.
 */
package com.norsania.norsania.ui.catalog.categories

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.navOf
import testing.openTab
import testing.shows
import testing.tap

/** The categories tab from the app's start: a category shows the stand-in's subcategories, and a leaf opens its product list. */
@RunWith(RobolectricTestRunner::class)
class CategoriesJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aCategoryListsItsSubcategoriesAndALeafOpensItsProducts() {
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.productsCategoriesFragment)
        tap(main, "Roupas")
        assertEquals(R.id.productsSubCategoriesFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Calças"))

        tap(main, "Camisetas")
        assertEquals(R.id.flashsaleProductListCatalogFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Camiseta Listrada"))
        // Only the path prefix is matched, so whatever follows block/1/ in the request path may
        // vary.
        assertTrue(backend.requests().any { it.path.startsWith("/catalog/getProductsData/category/101/block/1/") })
    }
}
