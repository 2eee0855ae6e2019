package com.norsania.remote.model.cep

import B8.c_2
import androidx.annotation.Keep

/**
 * Note the key mapping: state reads from "stateName", not "state". Absent fields fall back to
 * empty strings.
 */
@Keep
data class CEPRemote(
  @c_2("stateName") val state: String = "",
  @c_2("stateCode") val stateCode: String = "",
  @c_2("city") val city: String = "",
  @c_2("district") val district: String = "",
  @c_2("address") val address: String = "",
  @c_2("cep") val cep: String = ""
)
