package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import nm.c_2

/**
 * Kept from shrinking so field names survive; every property has a default, so a missing
 * logisticsInfo reads as an empty list.
 */
@Keep
data class VTEXShippingDataRemote(
    @c_2("logisticsInfo") val logisticsInfo: List<VTEXLogisticInfoRemote> = emptyList(),
)
