/*
 * Gson model of one delivery pricing entry, with the amount kept as text rather than a number.
 */
package com.norsania.remote.model.logistic.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep null or 0.
 */
@Keep
data class DeliveryPricingRemote(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("concept") val concept: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("pos") val pos: Int = 0,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("highlighted") val highlighted: Int = 0,
)
