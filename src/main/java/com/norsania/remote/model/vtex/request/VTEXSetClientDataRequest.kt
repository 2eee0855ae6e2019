package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import cc0.AddressChange

import nm.c_2

/**
 * Client profile body; every field defaults to empty, except documentType, which defaults to the
 * CPF value from AddressChange even when document is empty.
 */
@Keep
data class VTEXSetClientDataRequest(
    @c_2("email")
    val email: String = "",
    @c_2("firstName")
    val firstName: String = "",
    @c_2("lastName")
    val lastName: String = "",
    @c_2("documentType")
    val documentType: String = AddressChange.CPF.getValue(),
    @c_2("document")
    val document: String = "",
    @c_2("phone")
    val phone: String = "",
)
