/*
 * Carries the API's feature settings: module, mobile and shipping switches, waybill display, a
 * minimum return price, and a currency symbol mapped to an enum.
 */
package com.norsania.data.datasources.api.models.features

import com.google.gson.annotations.SerializedName
import com.norsania.data.datasources.api.models.features.enums.CurrencyApiModel

/**
 * The nullable fields stay null when their key is absent, so each reader has to pick its own
 * default.
 */
data class FeaturesApiModel(
    @SerializedName("isModuleEnabled") val isModuleEnabled: Boolean?,
    @SerializedName("isMobileEnabled") val isMobileEnabled: Boolean?,
    @SerializedName("isShippingEnabled") val isShippingEnabled: Boolean?,
    @SerializedName("currency") val currency: CurrencyApiModel,
    @SerializedName("showWaybill") val showWaybill: Boolean?,
    @SerializedName("minReturnPrice") val minReturnPrice: Float?
)
