package com.norsania.remote.model.search.flashsearch

import androidx.annotation.Keep
import nm.c_2

/**
 * Each section holds a list of items whose own children are sections again, so the two types nest
 * into a tree of any depth.
 */
@Keep
data class SearchFlashItemChildRemote(

    @c_2("section")
    val section: String,

    @c_2("children")
    val children: List<SearchFlashItemRemote>

)
