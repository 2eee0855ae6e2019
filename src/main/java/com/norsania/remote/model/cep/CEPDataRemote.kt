/*
 * Gson model grouping keyed maps of states, cities and CEP records; each absent JSON section
 * defaults to an empty map.
 */
package com.norsania.remote.model.cep

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CEPDataRemote(
  @SerializedName("state") val states: Map<String, CEPStateRemote> = emptyMap(),
  @SerializedName("city") val cities: Map<String, CEPCityRemote> = emptyMap(),
  @SerializedName("cep") val cepMap: Map<String, CEPRemote> = emptyMap()
)
