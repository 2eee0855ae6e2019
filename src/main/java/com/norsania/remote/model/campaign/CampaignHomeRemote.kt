package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import ga.c_2

/**
 * Keep stops shrinking from renaming these fields, which the c_2 keys map by reflection.
 */
@Keep
data class CampaignHomeRemote (
    @c_2("campaign_PK")
    val id: String? = null,
    @c_2("brandlogo")
    val logo: String? = null,
    @c_2("campaign_home_html")
    val image: String? = null,
    @c_2("campaign_adult")
    val adult: Int? = null,
    @c_2("campaign_startdate")
    val startDate: String? = null,
    @c_2("campaign_enddate")
    val endDate: String? = null,
    @c_2("campaign_has_premium_channel")
    val isPremium: Boolean? = null,
    @c_2("premium_initdate")
    val premiumStartDate: String? = null,
    @c_2("startDeliveryDate")
    val startDeliveryDate: String? = null,
    @c_2("finishDeliveryDate")
    val endDeliveryDate: String? = null,
    @c_2("is_favoritable")
    val isFavoritable: Boolean? = null,
    @c_2("brand_id")
    val brandId: Long? = null
)
