/*
 * Gson model for one image banner; absent JSON keys leave its properties null, or zero for zoneId.
 */
package com.norsania.remote.model.bannerimage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageBannerRemote(
    @SerializedName("banner_id")
    val id: String? = null,
    @SerializedName("zone_id")
    val zoneId: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("img")
    val image: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("target")
    val target: String? = null,
    @SerializedName("show")
    val show: String? = null,
)
