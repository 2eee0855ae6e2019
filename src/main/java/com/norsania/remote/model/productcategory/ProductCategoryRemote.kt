package com.norsania.remote.model.productcategory

import androidx.annotation.Keep
import nm.c_2
import app.product.remote.ProductSubCategoryRemote

@Keep
data class ProductCategoryRemote(
    @c_2("id")
    val id: Long = 0,
    @c_2("name")
    val name: String? = null,
    @c_2("mobile_banner")
    val banner: ProductCategoryBannerRemote? = null,
    @c_2("subcategories")
    val subcategories: List<ProductSubCategoryRemote>? = null
) {
    /**
     * Empty string when there is no banner or it has no image, never null.
     */
    val bannerImage: String
        get() = banner?.img ?: ""
}
