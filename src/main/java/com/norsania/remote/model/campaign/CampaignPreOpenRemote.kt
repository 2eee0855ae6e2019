package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import nm.c_2

/**
 * All fields except products are required. The two fallback image lists are separate keys, one for
 * premium and one for non-premium.
 */
@Keep
data class CampaignPreOpenRemote(
  @c_2("id") val id: String,
  @c_2("name") val name: String,
  @c_2("logo") val logo: String,
  @c_2("header_image") val image: String,
  @c_2("premium_start_date") val premiumStartDate: String,
  @c_2("premium_end_date") val premiumEndDate: String,
  @c_2("public_start_date") val publicStartDate: String,
  @c_2("fallback_images_premium") val fallbackPremiumImages: List<String>,
  @c_2("fallback_images_non_premium") val fallbackNonPremiumImages: List<String>,
  @c_2("products") val products: List<ProductPreOpenRemote>? = null
)
