/*
 * Holds an address record that Gson maps from snake_case JSON keys. Missing text fields default to
 * empty strings, id defaults to null, addressType to 2 and streetNumberType to 0.
 */
package com.norsania.remote.model.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AddressRemote(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("cpf")
    val cpf: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("address_type")
    val addressType: Long = 2,
    @SerializedName("district")
    val district: String = "",
    @SerializedName("cep")
    val cep: String = "",
    @SerializedName("street_type")
    val streetType: String = "",
    @SerializedName("street_name")
    val streetName: String = "",
    @SerializedName("street_number_type")
    val streetNumberType: Long = 0,
    @SerializedName("street_number")
    val streetNumber: String = "",
    @SerializedName("street_details")
    val streetDetails: String = "",
    @SerializedName("house_fraction")
    val houseFraction: String = ""
)
