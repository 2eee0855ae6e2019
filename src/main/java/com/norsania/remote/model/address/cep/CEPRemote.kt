package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field defaults to an empty string, never null; the key stateName fills the state property.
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
