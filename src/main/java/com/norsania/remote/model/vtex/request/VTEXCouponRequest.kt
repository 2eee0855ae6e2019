/*
 * Request body carrying a coupon code as its text field.
 */
package com.norsania.remote.model.vtex.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXCouponRequest(
    @SerializedName("text") val text: String = "",
)
