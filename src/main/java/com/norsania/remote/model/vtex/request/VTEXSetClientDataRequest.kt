/*
 * Defines a Gson request body with the buyer's contact and document data. Every field defaults to
 * an empty string except documentType, which defaults to AddressChange.CPF.getValue().
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import cc0.AddressChange

import com.google.gson.annotations.SerializedName

@Keep
data class VTEXSetClientDataRequest(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("documentType")
    val documentType: String = AddressChange.CPF.getValue(),
    @SerializedName("document")
    val document: String = "",
    @SerializedName("phone")
    val phone: String = "",
)
