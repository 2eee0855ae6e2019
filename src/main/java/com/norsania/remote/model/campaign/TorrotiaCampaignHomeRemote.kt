/*
 * Gson model for a campaign home entry. It nests two lists of category models from the category
 * package beside display, brand, favourite and adult-content values.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.norsania.remote.model.category.TorrotiaCampaignHomeCategoryRemote
import com.google.gson.annotations.SerializedName

/**
 * Only id has no default; every other field is nullable and null when absent, so readers must
 * handle null. The items field reads items_with_top, which is kept apart from top_items.
 */
@Keep
data class TorrotiaCampaignHomeRemote(
  @SerializedName("id") val id: Long,
  @SerializedName("name") val name: String? = null,
  @SerializedName("isForAdults") val isForAdults: Boolean? = null,
  @SerializedName("mobileImage") val mobileImage: String? = null,
  @SerializedName("brand_id") val brandId: String? = null,
  @SerializedName("is_favoritable") val isFavoritable: Boolean? = null,
  @SerializedName("delivered_by") val deliveredBy: String? = null,
  @SerializedName("remaining_campaign_time") val remainingCampaignTime: String? = null,
  @SerializedName("top_items") val topItems: List<TorrotiaCampaignHomeCategoryRemote>? = null,
  @SerializedName("items_with_top") val items: List<TorrotiaCampaignHomeCategoryRemote>? = null
)
