package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which the @SerializedName keys map by reflection.
 */
@Keep
data class CampaignHomeRemote (
    @SerializedName("campaign_PK")
    val id: String? = null,
    @SerializedName("brandlogo")
    val logo: String? = null,
    @SerializedName("campaign_home_html")
    val image: String? = null,
    @SerializedName("campaign_adult")
    val adult: Int? = null,
    @SerializedName("campaign_startdate")
    val startDate: String? = null,
    @SerializedName("campaign_enddate")
    val endDate: String? = null,
    @SerializedName("campaign_has_premium_channel")
    val isPremium: Boolean? = null,
    @SerializedName("premium_initdate")
    val premiumStartDate: String? = null,
    @SerializedName("startDeliveryDate")
    val startDeliveryDate: String? = null,
    @SerializedName("finishDeliveryDate")
    val endDeliveryDate: String? = null,
    @SerializedName("is_favoritable")
    val isFavoritable: Boolean? = null,
    @SerializedName("brand_id")
    val brandId: Long? = null
)
