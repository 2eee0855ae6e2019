/*
 * Holds one campaign's fields as Gson reads them, and each SerializedName key ties a property to
 * its JSON name, so renaming a property keeps its wire key.
 */
package com.norsania.norsania.model.campaign

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The Date fields are parsed with whatever date format the Gson instance uses, and Int fields such
 * as expires and campaignOpen stay as raw numbers.
 */
data class CampaignPreOpenDetailDTO (
    @SerializedName("campaign_PK")
    val pk: Long,
    @SerializedName("campaign_name")
    val name: String,
    @SerializedName("campaign_logo")
    val logo: String,
    @SerializedName("enddate")
    val endDate: Date,
    @SerializedName("startdate")
    val startDate: Date,
    @SerializedName("endday")
    val endDay: Int,
    @SerializedName("startday")
    val startDay: Int,
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("campaign_real_startdate")
    val startDeliveryDate: Date,
    @SerializedName("campaign_real_enddate")
    val endDeliveryDate: Date,
    @SerializedName("campaign_expires")
    val expires: Int,
    @SerializedName("campaign_open")
    val campaignOpen: Int
)
