/*
 * Holds one product's full detail as received from the remote side, nesting brand, campaign,
 * category, model and media objects alongside display-ready price strings. Lists default to empty
 * and nested objects to null, so callers must null-check those nested parts.
 */
package com.norsania.remote.model.products.detail

import androidx.annotation.Keep
import com.norsania.remote.model.products.ProductImageRemote
import com.norsania.remote.model.products.ProductStockRemote
import com.norsania.remote.model.products.ProductVideoRemote

@Keep
data class ProductDetailRemote(
    val id: String = "",
    val name: String = "",
    val price: String = "",
    val priceRaw: Double = 0.0,
    val oldPrice: String = "",
    val description: String = "",
    val info: String = "",
    val priceWithInstallments: String = "",
    val discount: Int = 0,
    val brand: ProductBrandDetailRemoteV2? = null,
    val campaign: ProductCampaignDetailRemote? = null,
    val category: ProductCategoryDetailRemote? = null,
    val images: List<ProductImageRemote> = listOf(),
    val videos: List<ProductVideoRemote> = listOf(),
    val model: ProductModelDetailRemote? = null,
    val sizes: List<ProductSizeDetailRemote> = listOf(),
    val stocks: List<ProductStockRemote> = listOf(),
    var featuredPrice: String = "",
    var featuredLabel: String = ""
)
