package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.norsania.remote.model.category.TorrotiaCampaignHomeCategoryRemote
import nm.c_2

/**
 * Only id is required; every other field defaults to null when absent from the payload. Top items
 * and the full item list arrive under separate keys, and the list is held as items.
 */
@Keep
data class TorrotiaCampaignHomeRemote(
  @c_2("id") val id: Long,
  @c_2("name") val name: String? = null,
  @c_2("isForAdults") val isForAdults: Boolean? = null,
  @c_2("mobileImage") val mobileImage: String? = null,
  @c_2("brand_id") val brandId: String? = null,
  @c_2("is_favoritable") val isFavoritable: Boolean? = null,
  @c_2("delivered_by") val deliveredBy: String? = null,
  @c_2("remaining_campaign_time") val remainingCampaignTime: String? = null,
  @c_2("top_items") val topItems: List<TorrotiaCampaignHomeCategoryRemote>? = null,
  @c_2("items_with_top") val items: List<TorrotiaCampaignHomeCategoryRemote>? = null
)
