package com.norsania.remote.model.search.searchfy

import androidx.annotation.Keep
import nm.c_2

/**
 * Count falls back to 0 when the constructor is called without it.
 */
@Keep
data class SearchTermRemote(

    @c_2("id")
    val id: String,

    @c_2("term")
    val term: String,

    @c_2("count")
    val count: Int = 0,

    @c_2("url")
    val url: String
)
