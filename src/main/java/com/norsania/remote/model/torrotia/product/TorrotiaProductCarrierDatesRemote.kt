package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep

import nm.c_2

/**
 * Every field is nullable with null default, so a carrier may omit name, estimate or price.
 */
@Keep
data class TorrotiaProductCarrierDatesRemote(
    @c_2("name") val name: String? = null,
    @c_2("delivery_estimate_text") val deliveryEstimateText: String? = null,
    @c_2("price") val price: Double? = null
)
