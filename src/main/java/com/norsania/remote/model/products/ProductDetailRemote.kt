/*
 * Groups the parts of one product's detail response: the core record, its brand and category, and
 * its related lists.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.norsania.remote.model.products.detail.ProductBrandDetailRemoteV2
import com.norsania.remote.model.products.detail.ProductCampaignDetailRemote
import com.norsania.remote.model.products.detail.ProductCategoryDetailRemote
import com.norsania.remote.model.products.detail.ProductDetailDeserializerModel
import com.norsania.remote.model.products.detail.ProductModelDetailRemote
import com.norsania.remote.model.products.detail.ProductSizeDetailRemote

@Keep
data class ProductDetailRemote(
    val product: ProductDetailDeserializerModel? = null,
    val campaigns: List<ProductCampaignDetailRemote> = listOf(),
    val images: List<ProductImageRemote> = listOf(),
    val videos: List<ProductVideoRemote>? = listOf(),
    val sizes: List<ProductSizeDetailRemote> = listOf(),
    val stocks: List<ProductStockRemote> = listOf(),
    val models: List<ProductModelDetailRemote>? = listOf(),
    val services: List<ProductServiceRemote> = listOf(),
    val brand: ProductBrandDetailRemoteV2? = null,
    val category: ProductCategoryDetailRemote? = null
)
