/*
 * Gson model of one CEP record; property state maps JSON key stateName, and every absent key
 * defaults to an empty string.
 */
package com.norsania.remote.model.cep

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CEPRemote(
  @SerializedName("stateName") val state: String = "",
  @SerializedName("stateCode") val stateCode: String = "",
  @SerializedName("city") val city: String = "",
  @SerializedName("district") val district: String = "",
  @SerializedName("address") val address: String = "",
  @SerializedName("cep") val cep: String = ""
)
