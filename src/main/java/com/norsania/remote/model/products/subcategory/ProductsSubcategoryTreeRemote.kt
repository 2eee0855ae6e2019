package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import json.JsonName

/**
 * Roots of the category tree; empty when "categories" is absent.
 */
@Keep
data class ProductsSubcategoryTreeRemote(
    @JsonName("categories")
    val categories: List<ProductsSubcategoryRemote> = listOf()
)
