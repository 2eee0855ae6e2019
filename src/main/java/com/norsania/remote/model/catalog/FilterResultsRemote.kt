/*
 * Wraps one filter response: the search term, plus lists of selected and available filters that
 * may be null.
 */
package com.norsania.remote.model.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterResultsRemote(
    @SerializedName("term") val term: String,
    @SerializedName("selected") val selectedFilters: List<SelectedFilterRemote>? = null,
    @SerializedName("filters") val filters: List<FilterRemote>? = null
)
