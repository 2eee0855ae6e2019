/*
 * One category tree node with key, product count, name and child nodes of the same type, letting
 * Gson parse nesting of any depth.
 */
package com.norsania.remote.model.products.subcategory

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductsSubcategoryRemote(
    @SerializedName("category_PK")
    val pK: Int = 0,
    @SerializedName("products_quantity")
    val quantity: Int = 0,
    @SerializedName("category_name")
    val name: String? = null,
    @SerializedName("subcategories")
    val subcategories: List<ProductsSubcategoryRemote> = listOf()
)
