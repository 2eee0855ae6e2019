/*
 * Holds one page of product search results read by Gson from JSON: the search term, a paging
 * cursor, the limit, the total and the matching products.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductSearchResultsRemote(
    @SerializedName("term") val term: String? = null,
    @SerializedName("cursor") val cursor: CursorRemote? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("products") val products: List<TorrotiaProductRemote> = listOf()
)
