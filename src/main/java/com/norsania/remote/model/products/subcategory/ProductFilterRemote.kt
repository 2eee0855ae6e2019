package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import json.JsonName

/**
 * Null when the response has no "categories_filter" object.
 */
@Keep
data class ProductFilterRemote(
    @JsonName("categories_filter")
    val productsSubcategoryResponse: ProductsSubcategoryTreeRemote? = null
)
