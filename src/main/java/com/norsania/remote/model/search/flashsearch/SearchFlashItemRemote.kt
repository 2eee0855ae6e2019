/*
 * Gson model of one menu entry; its JSON "children" array maps to items, so entries and sections
 * alternate to any depth.
 */
package com.norsania.remote.model.search.flashsearch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchFlashItemRemote(

    @SerializedName("id")
    val id: Int,

    @SerializedName("url")
    val url: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("children")
    val items: List<SearchFlashItemChildRemote>
)
