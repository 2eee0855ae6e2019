package com.norsania.remote.model.search.flashsearch

import androidx.annotation.Keep
import nm.c_2

/**
 * Keep stops shrinking from dropping or renaming this root type. Its list comes from the "menu"
 * key.
 */
@Keep
data class SearchFlashWrapperRemote(

    @c_2("menu")
    val items: List<SearchFlashItemRemote>

)
