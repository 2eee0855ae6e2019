/*
 * Gson model of one product category with id, name, an optional mobile banner and an optional
 * subcategory list.
 */
package com.norsania.remote.model.productcategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.product.remote.ProductSubCategoryRemote

@Keep
data class ProductCategoryRemote(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mobile_banner")
    val banner: ProductCategoryBannerRemote? = null,
    @SerializedName("subcategories")
    val subcategories: List<ProductSubCategoryRemote>? = null
) {
    /**
     * Flattens the nullable chain, so a missing banner or missing img gives an empty string rather
     * than null.
     */
    val bannerImage: String
        get() = banner?.img ?: ""
}
