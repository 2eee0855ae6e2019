package com.norsania.remote.model.address.cep

import androidx.annotation.Keep
import nm.c_2

/**
 * The name property is keyed as value; both fields default empty.
 */
@Keep
data class CEPStateRemote(
    @c_2("id") val id: String = "",
    @c_2("value") val name: String = ""
)
