/*
 * Carries order feature flags and a minimum return price from JSON; every field is nullable, so an
 * absent key gives null, not false or zero.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeaturesOrderApiModel(
    @SerializedName("isModuleEnabled") val isModuleEnabled: Boolean?,
    @SerializedName("isMobileEnabled") val isMobileEnabled: Boolean?,
    @SerializedName("showWaybill") val showWaybill: Boolean?,
    @SerializedName("minReturnPrice") val minReturnPrice: Float?
)
