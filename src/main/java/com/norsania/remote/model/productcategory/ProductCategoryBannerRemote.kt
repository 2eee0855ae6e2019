package com.norsania.remote.model.productcategory

import androidx.annotation.Keep
import nm.c_2

@Keep
data class ProductCategoryBannerRemote(
    @c_2("banner_id")
    val id: String? = null,
    @c_2("zone_id")
    val zoneId: Long = 0,
    @c_2("title")
    val title: String? = null,
    @c_2("img")
    val img: String? = null
)
