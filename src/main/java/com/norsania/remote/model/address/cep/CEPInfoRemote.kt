/*
 * Gson model for one CEP lookup result, with the code and state always present and the city and
 * street parts nullable.
 */
package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys keep these defaults.
 */
@Keep
data class CEPInfoRemote(
    @SerializedName("cep") val cep: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("state_code") val stateCode: String = "",
    @SerializedName("city") val city: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("street_name") val streetName: String? = null,
    @SerializedName("street_type") val streetType: String? = null
)
