/*
 * Checks TorrotiaProductRepository.getProduct, which fetches through PromoSource and maps the
 * result with ProductMapper. A successful remote product is mapped: the discounted price becomes
 * price and the list price becomes oldPrice. A failure is returned as the very same object.
 */
package app.torrotia

import app.catalog.mapper.FilterMapper
import app.catalog.mapper.ProductMapper
import app.errors.ApiError
import app.torrotia.repository.TorrotiaProductRepository
import com.norsania.remote.model.torrotia.product.TorrotiaProductRemote
import datasource.PromoSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import result.Result2

/** The marketplace product detail as the repository maps the remote product. */
class TorrotiaProductRulesTest {

    /**
     * Only fetchProduct answers. Every other PromoSource method throws, so the test fails if
     * getProduct calls any of them.
     */
    private fun repository(answer: Result2<TorrotiaProductRemote>) = TorrotiaProductRepository(
        object : PromoSource {
            override suspend fun fetchProduct(group: String, code: String, brand: String, variant: String) = answer
            override suspend fun fetchFilterResults(code: String, brand: String, group: String, term: String, filters: Map<String, String>) = error("unused")
            override suspend fun fetchCarrierDates(code: String, brand: String, group: String) = error("unused")
            override suspend fun fetchVariationStocks(code: String) = error("unused")
            override suspend fun fetchSearchResults(code: String, brand: String, group: String, term: String, pageSize: Int, pageIndex: Int, filters: Map<String, String>, order: String, token: String) = error("unused")
            override suspend fun fetchRelatedProducts(productId: String) = error("unused")
        },
        FilterMapper(),
        ProductMapper(),
    )

    @Test
    fun productShowsTheDiscountedPriceOverTheListPrice() = runBlocking {
        val result = repository(
            Result2.Success(TorrotiaProductRemote(id = "p1", price = 100.0, priceWithDiscount = 80.0, images = listOf("a.jpg")))
        ).getProduct("c", "b", "g", "v") as Result2.Success
        // price comes from priceWithDiscount (80.0), and oldPrice comes from the remote price
        // (100.0).
        assertEquals(80.0, result.value.price, 0.0)
        assertEquals(100.0, result.value.oldPrice!!, 0.0)
        // A remote product with no name maps to an empty name.
        assertEquals("", result.value.name)
        assertEquals(listOf("a.jpg"), result.value.images)
    }

    @Test
    fun aFailedFetchIsPassedOnUnmapped() = runBlocking {
        val failure = Result2.Failure(ApiError.NotFoundError)
        // assertSame requires the same failure instance, not a remapped or copied error.
        assertSame(failure, repository(failure).getProduct("c", "b", "g", "v"))
    }
}
