/*
 * Carries the summary of a product listing page.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * totalProducts is a var, so it can be changed after parsing, and isFavoritable may be null.
 */
@Keep
data class ProductPageRemote(
    @SerializedName("total_products")
    var totalProducts: Int = 0,
    @SerializedName("title_category")
    val categoryTitles: List<String> = emptyList(),
    @SerializedName("is_favoritable")
    val isFavoritable: Boolean? = false,
    @SerializedName("brand_id")
    val brandId: String? = null

)
