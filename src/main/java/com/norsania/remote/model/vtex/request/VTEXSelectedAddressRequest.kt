/*
 * Defines a Gson request body for one selected address, built by reflection through the
 * @SerializedName fields.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import com.norsania.remote.model.vtex.enums.VTEXAddressType

import com.google.gson.annotations.SerializedName

@Keep
data class VTEXSelectedAddressRequest(
    @SerializedName("addressId")
    val addressId: String,
    @SerializedName("addressType")
    val addressType: String = VTEXAddressType.RESIDENTIAL.value,
    @SerializedName("receiverName")
    val receiverName: String = "",
    @SerializedName("postalCode")
    val postalCode: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("street")
    val street: String = "",
    @SerializedName("number")
    val number: String = "",
    @SerializedName("neighborhood")
    val neighborhood: String = "",
    @SerializedName("complement")
    val complement: String = "",
    @SerializedName("reference")
    val reference: String = ""
)
