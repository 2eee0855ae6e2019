package com.norsania.remote.model.cep

import B8.c_2
import androidx.annotation.Keep

/**
 * Each map defaults to empty, so a response missing a section yields an empty map rather than
 * null.
 */
@Keep
data class CEPDataRemote(
  @c_2("state") val states: Map<String, CEPStateRemote> = emptyMap(),
  @c_2("city") val cities: Map<String, CEPCityRemote> = emptyMap(),
  @c_2("cep") val cepMap: Map<String, CEPRemote> = emptyMap()
)
