/*
 * Models one flash sale campaign parsed from JSON. Only id is required, and every other scalar is
 * nullable. Dates and remaining time stay raw strings with no parsing here. The top_items and
 * items arrays both hold category trees, so each entry can carry nested children.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep keeps this class and its field names through code shrinking, so reflective Gson parsing
 * still matches each SerializedName key.
 */
@Keep
data class FlashsaleCampaignHomeRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_service") val isService: Boolean? = null,
    @SerializedName("is_for_adults") val isForAdults: Boolean? = null,
    @SerializedName("is_favoritable") val isFavoritable: Boolean? = null,

    @SerializedName("brand_id") val brandId: String? = null,
    @SerializedName("delivered_by") val deliveredBy: String? = null,

    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,

    @SerializedName("premium_start_date") val premiumStartDate: String? = null,
    @SerializedName("premium_end_date") val premiumEndDate: String? = null,

    @SerializedName("logo") val logo: String? = null,
    @SerializedName("web_image") val webImage: String? = null,
    @SerializedName("mobile_image") val mobileImage: String? = null,

    @SerializedName("remaining_campaign_time") val remainingCampaignTime: String? = null,

    @SerializedName("top_items") val topItems: List<FlashsaleCampaignHomeCategoryRemote> = emptyList(),
    @SerializedName("items") val items: List<FlashsaleCampaignHomeCategoryRemote> = emptyList()
)
