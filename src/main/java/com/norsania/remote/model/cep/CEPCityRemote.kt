package com.norsania.remote.model.cep

import B8.c_2
import androidx.annotation.Keep

@Keep
data class CEPCityRemote(
  @c_2("name") val name: String = ""
)
