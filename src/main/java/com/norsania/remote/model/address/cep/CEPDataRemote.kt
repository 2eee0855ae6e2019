/*
 * Gson model holding state entries and CEP entries, each in a map keyed by a string.
 */
package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CEPDataRemote(
    @SerializedName("state") val states: Map<String, CEPStateRemote> = mapOf(),
    @SerializedName("cep") val cepMap: Map<String, CEPRemote> = mapOf()
)
