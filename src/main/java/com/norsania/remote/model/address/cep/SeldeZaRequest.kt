/*
 * Gson model with a state code, city, neighborhood and street, each an empty string when not
 * given.
 */
package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SeldeZaRequest(
    @SerializedName("state_code") val stateCode: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("neighborhood") val neighborhood: String = "",
    @SerializedName("street") val street: String = ""
)
