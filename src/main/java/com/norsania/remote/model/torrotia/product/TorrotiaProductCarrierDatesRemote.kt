/*
 * Carries one carrier's name, delivery estimate text and price from JSON; all three fields are
 * nullable, so they may each be null.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductCarrierDatesRemote(
    @SerializedName("name") val name: String? = null,
    @SerializedName("delivery_estimate_text") val deliveryEstimateText: String? = null,
    @SerializedName("price") val price: Double? = null
)
