package com.norsania.remote.model.cep

import B8.c_2
import androidx.annotation.Keep

/**
 * The display name is read from the "value" key; both fields default to empty.
 */
@Keep
data class CEPStateRemote(
  @c_2("id") val id: String = "",
  @c_2("value") val name: String = ""
)
