/*
 * Wraps the category tree found under the categories_filter key, which stays null when that key is
 * absent.
 */
package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductFilterRemote(
    @SerializedName("categories_filter")
    val productsSubcategoryResponse: ProductsSubcategoryTreeRemote? = null
)
