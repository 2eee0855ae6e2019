/*
 * Holds one stored payment agreement as Gson reads it from JSON, with each property bound through
 * @SerializedName to the key of the same name.
 */
package com.norsania.remote.model.checkout.payments.agreements

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AgreementRemote(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("agent") val agent: String,
    @SerializedName("gateway") val gateway: String,
    @SerializedName("cseKey") val cseKey: String,
    @SerializedName("cseDate") val cseDate: String,
    @SerializedName("date") val date: String,
    @SerializedName("last") val last: String,
    @SerializedName("holder") val holder: String,
    @SerializedName("cvvIsVisible") var cvvIsVisible: Boolean
)
