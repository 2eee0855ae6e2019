package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import json.JsonName

/**
 * Null when the response lacks "product_filter", so callers must check before reaching categories.
 */
@Keep
data class ProductsSubCategoriesResponseRemote(
    @JsonName("product_filter")
    val filterData: ProductFilterRemote? = null
)
