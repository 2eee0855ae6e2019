/*
 * Holds an order's delivery address and contact details, each part a nullable JSON string.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin callers must pass all nine values, using null where one is
 * absent.
 */
@Keep
data class OrderDeliveryApiModel(
    @SerializedName("city") val city: String?,
    @SerializedName("houseFloor") val houseFloor: String?,
    @SerializedName("houseFraction") val houseFraction: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("streetName") val streetName: String?,
    @SerializedName("streetNumber") val streetNumber: String?,
    @SerializedName("zipCode") val zipCode: String?
)
