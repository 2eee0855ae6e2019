/*
 * Gson model of one delivery address from the remote API, with each JSON key mapped one-to-one
 * through @SerializedName. When built in Kotlin only id is required, and every other field is
 * nullable and defaults to null.
 */
package com.norsania.remote.model.logistic.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a plain class rather than a data class, two instances compare by reference, not by field
 * values; name and phone are var, so they can change after parsing while the rest stay fixed.
 */
@Keep
class DeliveryAddressRemote(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("streetName")
    val streetName: String? = null,
    @Expose
    @SerializedName("streetNumber")
    val streetNumber: String? = null,
    @Expose
    @SerializedName("houseFraction")
    val houseFraction: String? = null,
    @Expose
    @SerializedName("houseFloor")
    val houseFloor: String? = null,
    @Expose
    @SerializedName("zipcode")
    val zipcode: String? = null,
    @Expose
    @SerializedName("city")
    val city: String? = null,
    @Expose
    @SerializedName("state")
    val state: String? = null,
    @Expose
    @SerializedName("country")
    val country: String? = null,
    @Expose
    @SerializedName("phone")
    var phone: String? = null,
    @Expose
    @SerializedName("district")
    val district: String? = null,
    @Expose
    @SerializedName("addressTypeSelected")
    val addressTypeSelected: String? = null,
    @Expose
    @SerializedName("streetTypeSelected")
    val streetTypeSelected: String? = null,
    @Expose
    @SerializedName("streetNumberTypeSelected")
    val streetNumberTypeSelected: String? = null
)
