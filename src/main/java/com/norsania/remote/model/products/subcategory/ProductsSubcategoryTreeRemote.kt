/*
 * Root of the category tree holding the top-level nodes, with an empty list when the categories
 * key is missing.
 */
package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductsSubcategoryTreeRemote(
    @SerializedName("categories")
    val categories: List<ProductsSubcategoryRemote> = listOf()
)
