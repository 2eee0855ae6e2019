/*
 * Holds the size-filter block of a products response: a flag for whether size filtering is on, the
 * applied size filters and all offered sizes.
 */
package com.norsania.remote.model.catalog.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SizesRemote(
    @SerializedName("sizes_filter") val isActive: Boolean? = null,
    @SerializedName("filter_selected") val appliedFilters: List<SizeFilterRemote>? = null,
    @SerializedName("sizes") val sizes: List<SizeFilterRemote>? = null
)
