/*
 * Carries the premium setting as the raw string under "value".
 */
package com.norsania.remote.model.premium

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IsPremiumEnabledRemote(
        @SerializedName("value") val value: String,
)
