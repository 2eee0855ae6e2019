/*
 * Maps a delivery campaign's JSON amount as an optional string, null when absent.
 */
package com.norsania.remote.model.orders.detail

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OrderDeliveryCampaign(
    @SerializedName("amount") val amount: String? = null,
)
