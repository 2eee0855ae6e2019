/*
 * Gson state entry mapping JSON id and value, the latter into name.
 */
package com.norsania.remote.model.cep

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CEPStateRemote(
  @SerializedName("id") val id: String = "",
  @SerializedName("value") val name: String = ""
)
