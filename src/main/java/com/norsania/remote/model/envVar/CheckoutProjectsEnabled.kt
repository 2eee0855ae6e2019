/*
 * Two JSON feature flags, secure_address and promotion_code, each false when absent.
 */
package com.norsania.remote.model.envVar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutProjectsEnabled(
    @SerializedName("secure_address") val securedAddress: Boolean = false,
    @SerializedName("promotion_code") val promotionCode: Boolean = false
)
