/*
 * Gson model for a JSON object holding a list of image banners.
 */
package com.norsania.remote.model.bannerimage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannersRemote(
    @SerializedName("banners")
    val banners: List<ImageBannerRemote> = emptyList(),
)
