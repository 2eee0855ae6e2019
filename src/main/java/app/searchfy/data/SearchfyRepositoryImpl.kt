/*
 * Wraps each SearchfyApi call in run and converts the outcome to an Either for SearchfyDataSource.
 */
package app.searchfy.data

import app.datasource.SearchfyDataSource
import app.net.RequestRunner
import app.searchfy.api.SearchfyApi

/**
 * SearchfyDataSource over SearchfyApi: each call's response, or its error.
 */
class SearchfyRepositoryImpl(private val searchfyApi: SearchfyApi) : RequestRunner(), SearchfyDataSource {

    /**
     * All four arguments go through unchanged.
     */
    override suspend fun search(term: String, page: Int, limit: Int, includeMarketplace: Boolean) =
        run { searchfyApi.search(term, page, limit, includeMarketplace) }.toEither()

    /**
     * The same wrapping is applied to the term list.
     */
    override suspend fun getSearchTerms() = run { searchfyApi.getTerms() }.toEither()
}
