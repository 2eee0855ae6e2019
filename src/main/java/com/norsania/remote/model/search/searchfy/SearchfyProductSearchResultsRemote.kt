package com.norsania.remote.model.search.searchfy

import androidx.annotation.Keep
import nm.c_2

/**
 * Paging fields are nullable with no default values. Products defaults to an empty list, so
 * callers can iterate it without a null check.
 */
@Keep
data class SearchfyProductSearchResultsRemote(

    @c_2("query")
    val query: String? = null,

    @c_2("total")
    val total: Int? = null,

    @c_2("limit")
    val limit: Int? = null,

    @c_2("page")
    val page: Int? = null,

    @c_2("products")
    val products: List<SearchfyProductRemote> = emptyList()

)
