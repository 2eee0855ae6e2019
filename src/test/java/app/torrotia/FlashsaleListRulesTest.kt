/*
 * Checks ProductRepository with two proxies that log every call into the shared calls list. The
 * promo proxy answers an empty search result, and the order proxy answers the category cache.
 * searchProducts must turn into one promo call with its arguments in the same order.
 * getCategories2 must be served by the cache read alone.
 */
package app.torrotia

import app.catalog.mapper.ModelMeasureMapper
import app.catalog.mapper.ProductMapper2
import app.catalog.mapper.SizeMapper
import app.items.category.ProductCategoryEntity
import app.mapper2.CategoryMapper
import app.promo.contract.PromoSummarySource
import app.torrotia.repository.ProductRepository
import com.norsania.remote.model.catalog.products.FlashsaleProductSearchResultsRemote
import kotlinx.coroutines.runBlocking
import mappers.FlashsaleImageMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import preferences.OrderApi
import result.Result2
import testing.proxy

/** The flash-sale catalogue list: what the list asks the catalogue backend, and the category cache. */
class FlashsaleListRulesTest {

    /**
     * Both proxies append here, so the order of all calls is kept.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private fun repository(cached: List<ProductCategoryEntity>) = ProductRepository(
        proxy<PromoSummarySource> { name, args ->
            calls += name to args.dropLast(1)
            Result2.Success(FlashsaleProductSearchResultsRemote())
        },
        proxy<OrderApi> { name, args ->
            calls += name to args.dropLast(1)
            // getCategories answers the cached list, and any other order call answers Unit.
            if (name == "getCategories") cached else Unit
        },
        ProductMapper2("https://img/", SizeMapper(), ModelMeasureMapper(), FlashsaleImageMapper("https://img/")),
        CategoryMapper(),
    )

    @Test
    fun aFilteredPageAsksOrderSizesBrandsAndPricesInTheCataloguePathOrder() = runBlocking {
        val result = repository(emptyList())
            .searchProducts(7L, 2, "3", listOf("M", "G"), listOf("Nike"), "0-100") as Result2.Success
        // Exactly one call goes out, loadPromoPage, and its arguments are sorting, sizes, brands
        // and price range in the order searchProducts received them.
        assertEquals("loadPromoPage" to listOf(7L, 2, "3", listOf("M", "G"), listOf("Nike"), "0-100"), calls.single())
        assertTrue(result.value.products.isEmpty())
        // An empty result reports that there are no more blocks.
        assertEquals(false, result.value.hasMoreBlocks)
    }

    @Test
    fun categoriesHeldInTheCacheAreShownWithoutAskingTheBackend() = runBlocking {
        val result = repository(listOf(ProductCategoryEntity(1L, "Moda", "banner.png", emptyList())))
            .getCategories2() as Result2.Success
        // Only the cache was read. The promo source was never asked.
        assertEquals(listOf("getCategories"), calls.map { it.first })
        assertEquals("Moda", result.value.single().name)
    }
}
