/*
 * Gson model of the fields shared by an order and each of its expeditions.
 */
package com.norsania.remote.model.orders.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Open for OrderMultiCampaign; since every parameter has a default, absent JSON keys stay zero or
 * null.
 */
@Keep
open class OrderDataBase(
    @SerializedName("order_PK")
    val orderPk: Long = 0,
    @SerializedName("order_created")
    val orderCreated: String? = null,
    @SerializedName("ordstatus_description")
    val statusDescription: String? = null,
    @SerializedName("ordstatus_tracking")
    val statusTracking: String? = null,
    @SerializedName("campaign_name")
    val campaignName: String? = null,
    @SerializedName("campaign_PK")
    val campaignPK: Int = 0
)
