/*
 * Groups the optional sizes, brands and category-tree sections of a products filter response under
 * their JSON keys; any section whose key is missing stays null.
 */
package com.norsania.remote.model.products.filter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.products.subcategory.ProductsSubcategoryTreeRemote

@Keep
data class ProductFilterRemote(
    @SerializedName("sizes_filter")
    val sizesFilterData: ProductSizesFilterRemote? = null,
    @SerializedName("brands_filter")
    val brandsFilterData: ProductBrandsFilterRemote? = null,
    @SerializedName("categories_filter")
    val productsSubcategoryTree: ProductsSubcategoryTreeRemote? = null
)
