package com.norsania.remote.model.productcategory

import androidx.annotation.Keep
import nm.c_2

@Keep
data class ProductCategoriesResponse(
    @c_2("categories")
    val categories: List<ProductCategoryRemote> = emptyList()
)
