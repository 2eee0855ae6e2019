/*
 * Gson model of the brands filter: an active flag and the brands offered, which default to false
 * and an empty list when their keys are missing.
 */
package com.norsania.remote.model.products.filter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.products.ProductBrandRemote

@Keep
data class ProductBrandsFilterRemote(
    @SerializedName("filter_active")
    val active: Boolean = false,
    @SerializedName("brands")
    var brands: List<ProductBrandRemote> = emptyList()
)
