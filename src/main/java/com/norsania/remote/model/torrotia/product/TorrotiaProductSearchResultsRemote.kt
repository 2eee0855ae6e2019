package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import nm.JsonField

/**
 * Remote search results page; products defaults to an empty list rather than null, while cursor,
 * limit and total stay null when absent.
 */
@Keep
data class TorrotiaProductSearchResultsRemote(
    @JsonField("term") val term: String? = null,
    @JsonField("cursor") val cursor: CursorRemote? = null,
    @JsonField("limit") val limit: Int? = null,
    @JsonField("total") val total: Int? = null,
    @JsonField("products") val products: List<TorrotiaProductRemote> = listOf()
)
