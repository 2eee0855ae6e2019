/*
 * Gson model of a named section whose children are SearchFlashItemRemote entries, nesting the menu
 * recursively.
 */
package com.norsania.remote.model.search.flashsearch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchFlashItemChildRemote(

    @SerializedName("section")
    val section: String,

    @SerializedName("children")
    val children: List<SearchFlashItemRemote>

)
