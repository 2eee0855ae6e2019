/*
 * Gson model for one CEP entry, the value type of CEPDataRemote's cep map.
 */
package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys here are camelCase, unlike the snake_case keys in CEPInfoRemote.
 */
@Keep
data class CEPRemote(
    @SerializedName("stateName") val state: String = "",
    @SerializedName("stateCode") val stateCode: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("district") val district: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("cep") val cep: String = ""
)
