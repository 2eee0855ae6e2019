/*
 * Carries whether the card feature is on, read from the "enabled" boolean.
 */
package com.norsania.remote.model.privaliacard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IsNorsaniaCardEnabledRemote(
    @SerializedName("enabled") val enabled: Boolean,
)
