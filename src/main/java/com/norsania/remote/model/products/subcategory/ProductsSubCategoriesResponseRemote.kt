/*
 * Top-level subcategories response, whose product_filter object maps to the filter wrapper and
 * stays null when missing.
 */
package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductsSubCategoriesResponseRemote(
    @SerializedName("product_filter")
    val filterData: ProductFilterRemote? = null
)
