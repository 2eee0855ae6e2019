/*
 * Carries one order's core fields from JSON: identifiers, phone, campaign, status text, and
 * creation and delivery dates kept as raw strings.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The serialized names must match the server's keys exactly; a missing numeric key leaves 0 and
 * missing text leaves null.
 */
@Keep
data class OrderDetailData(
    @SerializedName("order_PK")
    val pk: Long = 0,
    @SerializedName("order_created")
    val created: String? = null,
    @SerializedName("ordel_phone")//nullable
    val ordelPhone: String? = null,
    @SerializedName("campaign_name")
    val campaignName: String? = null,
    @SerializedName("campaign_PK")
    val campaignPK: Long = 0,
    @SerializedName("delivery_campaign")
    val deliveryCampaign: OrderDeliveryCampaign? = null,
    @SerializedName("order_delivery_date")
    val deliveryDate: String? = null,
    @SerializedName("ordstatus_description")
    val ordStatusDescription: String? = null,
)
