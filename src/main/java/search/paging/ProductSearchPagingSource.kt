/*
 * Loads product search results page by page for the Paging library, asking the product API for
 * ITEMS_PER_PAGE items per 1-based page with a fixed campaign, query, term type, filters, sort and
 * promo tag. load turns the page key into a page number, calls updateProduct and hands the Result2
 * to toLoadResult, which builds the Page and reports the total and items through onPageLoaded. A
 * Failure and a thrown exception both end up as LoadResult.Error.
 */
package search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.ProductApi
import result.Result2 as Result
import result.Result2.Failure
import result.Result2.Success
import app.product.Product as ProductHit
import app.product2.ProductResult
import com.norsania.domain.models.product.list.TermType
import java.security.InvalidParameterException

/**
 * Paging source for searching using search service
 */
class ProductSearchPagingSource(
    private val onPageLoaded: (totalResults: Int, results: List<ProductHit>) -> Unit,
    private val repository: ProductApi,
    private val campaignId: String,
    private val campaignName: String,
    private val query: String,
    private val termType: TermType,
    private val filters: Map<String, String>,
    private val sort: String,
    private val promoTagId: String
) : PagingSource<Int, ProductHit>() {

    private fun toLoadResult(
        result: Result<ProductResult>,
        position: Int
    ): LoadResult<Int, ProductHit> = when (result) {
        is Success -> {
            // A Success with null data counts as an empty page, which also ends paging because
            // nextKey becomes null.
            val products = result.data?.products ?: emptyList()
            val total = result.data?.total ?: 0
            // Runs on each successful load, before the page is returned, with this response's
            // total and only this page's items, for example total 57 with 20 items for page 1.
            onPageLoaded.invoke(total, products)
            // Keys are page numbers: page 1 has no prevKey, and page 3 gives prevKey 2 and nextKey
            // 4 unless it came back empty.
            LoadResult.Page(
                data = products,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (products.isEmpty()) null else position + 1,
            )
        }
        is Failure -> LoadResult.Error(
            InvalidParameterException("Error retrieving search results using: $query")
        )
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ProductHit> {
        val page = params.key ?: 1
        return try {
            val productResult = repository.updateProduct(
                campaignId,
                campaignName,
                query,
                termType,
                filters,
                sort,
                page,
                ITEMS_PER_PAGE,
                promoTagId
            )
            toLoadResult(productResult, page)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Prev-next cursor
     *
     * This will return the closest page's prevKey + 1, or else its nextKey - 1
     *
     * @param state Page data cursor
     */
    override fun getRefreshKey(state: PagingState<Int, ProductHit>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {
        // Number of rows requested per page
        private const val ITEMS_PER_PAGE = 20
    }
}
