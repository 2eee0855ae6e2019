/*
 * Gson model of a suggested search term with its id, display text, occurrence count and target
 * url.
 */
package com.norsania.remote.model.search.searchfy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchTermRemote(

    @SerializedName("id")
    val id: String,

    @SerializedName("term")
    val term: String,

    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("url")
    val url: String
)
