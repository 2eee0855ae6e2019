/*
 * Top-level Gson model whose JSON "menu" array holds the root entries of the menu tree.
 */
package com.norsania.remote.model.search.flashsearch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchFlashWrapperRemote(

    @SerializedName("menu")
    val items: List<SearchFlashItemRemote>

)
