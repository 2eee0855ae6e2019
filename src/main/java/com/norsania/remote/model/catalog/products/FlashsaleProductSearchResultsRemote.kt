package com.norsania.remote.model.catalog.products

import androidx.annotation.Keep

import com.norsania.remote.model.products.ProductBlockRemote
import com.norsania.remote.model.products.ProductPageRemote
import com.norsania.remote.model.products.ProductRemote

import com.google.gson.annotations.SerializedName

/**
 * Products default to an empty list, so a response without products_data yields no products
 * rather than null.
 */
@Keep
data class FlashsaleProductSearchResultsRemote(
    @SerializedName("product_filter") val filters: FlashsaleProductSearchFiltersRemote? = null,
    @SerializedName("product_block_data") val productBlock: ProductBlockRemote? = null,
    @SerializedName("products_data") val products: List<ProductRemote> = emptyList(),
    @SerializedName("page_data") val pageInfo: ProductPageRemote? = null
)
