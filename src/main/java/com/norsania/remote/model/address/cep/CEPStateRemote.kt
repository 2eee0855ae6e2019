/*
 * Gson model for one state entry, the value type of CEPDataRemote's state map.
 */
package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CEPStateRemote(
    @SerializedName("id") val id: String = "",
    @SerializedName("value") val name: String = ""
)
