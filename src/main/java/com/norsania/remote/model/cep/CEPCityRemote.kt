/*
 * Gson-mapped city record whose name defaults to empty when absent.
 */
package com.norsania.remote.model.cep

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CEPCityRemote(
  @SerializedName("name") val name: String = ""
)
