/*
 * Gson model of a delivery summary holding the selected method and address as text.
 */
package com.norsania.remote.model.logistic.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With all defaults present, a missing _pricing key leaves an empty list and a missing id leaves
 * 0.
 */
@Keep
data class DeliverySummaryRemote(
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("deliveryMethodSelected") val deliveryMethodSelected: String? = null,
    @Expose @SerializedName("deliveryAddressSelected") val deliveryAddressSelected: String? = null,
    @Expose @SerializedName("_pricing") val pricingList: List<String> = emptyList(),
)
