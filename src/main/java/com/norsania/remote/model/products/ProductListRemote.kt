/*
 * Holds a whole product listing response: page info, block data, filters, products and the
 * breadcrumb trail, each under its own JSON key.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.products.filter.ProductFilterRemote

/**
 * Absent keys give an empty ProductBlockRemote and empty lists rather than null; products alone is
 * a var.
 */
@Keep
data class ProductListRemote(
    @SerializedName("page_data") val pageData: ProductPageRemote? = null,
    @SerializedName("product_block_data") val productBlockData: ProductBlockRemote = ProductBlockRemote(),
    @SerializedName("product_filter") val filterData: ProductFilterRemote? = null,
    @SerializedName("products_data") var products: List<ProductRemote> = emptyList(),
    @SerializedName("breadcrumb_data") val breadCrumbData: List<ProductBreadCrumbRemote> = emptyList()
)
