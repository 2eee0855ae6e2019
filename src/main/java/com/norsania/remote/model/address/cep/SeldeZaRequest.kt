package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import nm.c_2

/**
 * Unset search criteria default to empty strings rather than null.
 */
@Keep
data class SeldeZaRequest(
    @c_2("state_code") val stateCode: String = "",
    @c_2("city") val city: String = "",
    @c_2("neighborhood") val neighborhood: String = "",
    @c_2("street") val street: String = ""
)
