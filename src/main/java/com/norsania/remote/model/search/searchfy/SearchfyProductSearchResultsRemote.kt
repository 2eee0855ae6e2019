/*
 * Gson model of a paged product search response, carrying query, total, limit and page metadata
 * alongside the products.
 */
package com.norsania.remote.model.search.searchfy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so an absent products key leaves an empty list.
 */
@Keep
data class SearchfyProductSearchResultsRemote(

    @SerializedName("query")
    val query: String? = null,

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("limit")
    val limit: Int? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("products")
    val products: List<SearchfyProductRemote> = emptyList()

)
