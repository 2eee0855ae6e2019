/*
 * Gson response wrapper for the category list, which defaults to empty when the field is absent.
 */
package com.norsania.remote.model.productcategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductCategoriesResponse(
    @SerializedName("categories")
    val categories: List<ProductCategoryRemote> = emptyList()
)
