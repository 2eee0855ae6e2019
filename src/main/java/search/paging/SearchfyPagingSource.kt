/*
 * Loads search results page by page for the Paging library from the report API's getReport, using
 * a fixed query and app version and ITEMS_PER_PAGE items per 1-based page. load maps the page key
 * to a page number and passes the Result2 to toLoadResult. A Failure becomes an
 * InvalidParameterException error, and an exception thrown by the call is returned as
 * LoadResult.Error.
 */
package search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.ReportApi
import result.Result2 as Result
import result.Result2.Failure
import result.Result2.Success
import app.search.model.SearchProduct as ProductHit
import app.search.model.SearchResults
import java.security.InvalidParameterException

/**
 * Paging source for searching using search service
 */
class SearchfyPagingSource(
    private val searchfyRepository: ReportApi,
    private val query: String,
    private val appVersion: String
) : PagingSource<Int, ProductHit>() {

    private fun toLoadResult(
        result: Result<SearchResults>,
        position: Int
    ): LoadResult<Int, ProductHit> = when (result) {
        is Success -> {
            // Null data is treated as an empty list, which leaves nextKey null and stops further
            // appends.
            val products = result.data?.products ?: emptyList()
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
            val productResult = searchfyRepository.getReport(
                appVersion,
                query,
                page,
                ITEMS_PER_PAGE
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
        // With the anchor in a page whose prevKey is 2, this returns 3. For the first page,
        // prevKey is null, so nextKey 2 minus 1 gives 1. With no anchor it returns null, and load
        // then starts at page 1.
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
