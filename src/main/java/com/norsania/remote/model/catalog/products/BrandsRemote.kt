/*
 * Gson model grouping brand options under a flag that tells whether the brand filter itself is
 * active.
 */
package com.norsania.remote.model.catalog.products

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BrandsRemote(
    @SerializedName("filter_active") val isActive: Boolean? = null,
    @SerializedName("brands") val brands: List<BrandFilterRemote>? = null
)
