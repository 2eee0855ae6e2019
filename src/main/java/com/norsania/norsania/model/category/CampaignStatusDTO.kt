/*
 * Gson-parsed campaign state: whether it expired and its related key.
 */
package com.norsania.norsania.model.category

import com.google.gson.annotations.SerializedName

data class CampaignStatusDTO(@SerializedName("campaign_expired") val isExpired: Boolean, @SerializedName("campaign_related") val relatedPK: Int)
