package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import nm.c_2

/**
 * Coupon code goes in text; the default "" means no coupon text was set.
 */
@Keep
data class VTEXCouponRequest(
    @c_2("text") val text: String = "",
)
