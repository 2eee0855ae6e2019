package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import nm.c_2

/**
 * Shipping body; logisticsInfo defaults to null rather than empty, so absent SLA selections stay
 * distinguishable from an empty list.
 */
@Keep
data class VTEXSetShippingAddressRequest(
    @c_2("clearAddressIfPostalCodeNotFound")
    val clearAddressIfPostalCodeNotFound: Boolean = false,
    @c_2("selectedAddresses")
    val selectedAddresses: List<VTEXSelectedAddressRequest> = listOf(),
    @c_2("logisticsInfo")
    val logisticsInfo: List<VTEXSelectedSLARequest>? = null
)
