/*
 * Immutable value holding feature flags, the currency and a minimum return price; it is
 * Serializable, and the enum currency field serializes too.
 */
package com.norsania.domain.myaccount.orders.models.features

import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel

import java.io.Serializable

data class FeaturesModel (
    val isModuleEnabled: Boolean,
    val isMobileEnabled: Boolean,
    val isShippingEnabled: Boolean,
    val currency: CurrencyModel,
    val showWaybill: Boolean,
    val minReturnPrice: Float
):Serializable
