/*
 * Gson model of a category's mobile banner, read from snake_case keys. The zone id falls back to 0
 * and the other fields to null when absent.
 */
package com.norsania.remote.model.productcategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductCategoryBannerRemote(
    @SerializedName("banner_id")
    val id: String? = null,
    @SerializedName("zone_id")
    val zoneId: Long = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("img")
    val img: String? = null
)
