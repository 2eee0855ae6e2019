package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a VTEX MarketingData For Payment
 *
 */
@Keep
data class VTEXMarketingDataRemote(
    @SerializedName("coupon")
    val coupon: String? = null,
)
