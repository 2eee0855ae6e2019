/*
 * Holds an order's delivery address and contact, with each field read from the JSON key of the
 * same name.
 */
package com.norsania.data.datasources.api.models.orders

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so an absent key arrives as null and each use has to check for
 * it.
 */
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
