package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import nm.c_2

/**
 * cep, state and stateCode default to empty strings, while the address-detail fields default to
 * null when absent.
 */
@Keep
data class CEPInfoRemote(
    @c_2("cep") val cep: String = "",
    @c_2("state") val state: String = "",
    @c_2("state_code") val stateCode: String = "",
    @c_2("city") val city: String? = null,
    @c_2("district") val district: String? = null,
    @c_2("street_name") val streetName: String? = null,
    @c_2("street_type") val streetType: String? = null
)
