package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import nm.c_2

/**
 * Both maps default to empty rather than null when not supplied.
 */
@Keep
data class CEPDataRemote(
    @c_2("state") val states: Map<String, CEPStateRemote> = mapOf(),
    @c_2("cep") val cepMap: Map<String, CEPRemote> = mapOf()
)
