package com.norsania.remote.model.search.flashsearch

import androidx.annotation.Keep
import nm.c_2

/**
 * The property is named items but is read from the "children" key, so renaming the property does
 * not change the key.
 */
@Keep
data class SearchFlashItemRemote(

    @c_2("id")
    val id: Int,

    @c_2("url")
    val url: String,

    @c_2("name")
    val name: String,

    @c_2("children")
    val items: List<SearchFlashItemChildRemote>
)
