package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import com.norsania.remote.model.vtex.enums.VTEXAddressType

import nm.c_2

/**
 * Request body for one selected address; only addressId is required, other fields default to empty
 * strings and addressType to the residential value, so those keys are still present when
 * serialized.
 */
@Keep
data class VTEXSelectedAddressRequest(
    @c_2("addressId")
    val addressId: String,
    @c_2("addressType")
    val addressType: String = VTEXAddressType.RESIDENTIAL.value,
    @c_2("receiverName")
    val receiverName: String = "",
    @c_2("postalCode")
    val postalCode: String = "",
    @c_2("city")
    val city: String = "",
    @c_2("state")
    val state: String = "",
    @c_2("country")
    val country: String = "",
    @c_2("street")
    val street: String = "",
    @c_2("number")
    val number: String = "",
    @c_2("neighborhood")
    val neighborhood: String = "",
    @c_2("complement")
    val complement: String = "",
    @c_2("reference")
    val reference: String = ""
)
