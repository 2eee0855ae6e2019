/*
 * Defines a Gson request body with the selected addresses and optional per-item SLA choices.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * logisticsInfo defaults to null, which a default Gson instance leaves out of the JSON, while an
 * empty selectedAddresses is still sent as [].
 */
@Keep
data class VTEXSetShippingAddressRequest(
    @SerializedName("clearAddressIfPostalCodeNotFound")
    val clearAddressIfPostalCodeNotFound: Boolean = false,
    @SerializedName("selectedAddresses")
    val selectedAddresses: List<VTEXSelectedAddressRequest> = listOf(),
    @SerializedName("logisticsInfo")
    val logisticsInfo: List<VTEXSelectedSLARequest>? = null
)
