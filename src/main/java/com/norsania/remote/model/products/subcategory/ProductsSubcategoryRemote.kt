package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import json.JsonName

/**
 * Recursive: each node holds its own subcategories, empty for a leaf; missing counts default to 0.
 */
@Keep
data class ProductsSubcategoryRemote(
    @JsonName("category_PK")
    val pK: Int = 0,
    @JsonName("products_quantity")
    val quantity: Int = 0,
    @JsonName("category_name")
    val name: String? = null,
    @JsonName("subcategories")
    val subcategories: List<ProductsSubcategoryRemote> = listOf()
)
