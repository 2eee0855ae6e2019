package app.datasource

import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.search.searchfy.SearchTermRemote
import com.norsania.remote.model.search.searchfy.SearchfyProductSearchResultsRemote

/**
 * The Searchfy product search as SearchProductRepository reads it: a page of results of a term
 * and the suggested terms, or the error of the call.
 */
interface SearchfyDataSource {
    suspend fun search(
        term: String,
        page: Int,
        limit: Int,
        includeMarketplace: Boolean
    ): Either<ApiError, SearchfyProductSearchResultsRemote>

    suspend fun getSearchTerms(): Either<ApiError, List<SearchTermRemote>>
}
