/*
 * Declares the Retrofit endpoints for paged product search by term and for the suggested-term
 * list, each returning the raw Response.
 */
package app.searchfy.api

import com.norsania.remote.model.search.searchfy.SearchTermRemote
import com.norsania.remote.model.search.searchfy.SearchfyProductSearchResultsRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Product search (Searchfy): results of a term by page, and the suggested terms.
 */
interface SearchfyApi {

    /**
     * The marketplace flag is sent as the torrotia query parameter.
     */
    @GET("/api/search/v1/products")
    suspend fun search(
        @Query("term") term: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("torrotia") includeMarketplace: Boolean
    ): Response<SearchfyProductSearchResultsRemote>

    /**
     * Takes no parameters and returns the whole term list.
     */
    @GET("/api/search/v1/terms")
    suspend fun getTerms(): Response<List<SearchTermRemote>>
}
