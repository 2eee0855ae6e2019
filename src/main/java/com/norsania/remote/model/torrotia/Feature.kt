/*
 * Holds one enabled flag read from JSON, false unless set.
 */
package com.norsania.remote.model.torrotia

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Feature(
    @SerializedName("enabled") val enabled: Boolean = false
)
