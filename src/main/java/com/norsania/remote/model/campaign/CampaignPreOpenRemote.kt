/*
 * Gson model for a campaign before it opens, carrying branding, premium and public date strings,
 * and separate fallback image lists for premium and non-premium users.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The header_image key fills image. Only products is optional and defaults to null; every other
 * field has no default.
 */
@Keep
data class CampaignPreOpenRemote(
  @SerializedName("id") val id: String,
  @SerializedName("name") val name: String,
  @SerializedName("logo") val logo: String,
  @SerializedName("header_image") val image: String,
  @SerializedName("premium_start_date") val premiumStartDate: String,
  @SerializedName("premium_end_date") val premiumEndDate: String,
  @SerializedName("public_start_date") val publicStartDate: String,
  @SerializedName("fallback_images_premium") val fallbackPremiumImages: List<String>,
  @SerializedName("fallback_images_non_premium") val fallbackNonPremiumImages: List<String>,
  @SerializedName("products") val products: List<ProductPreOpenRemote>? = null
)
