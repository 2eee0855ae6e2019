/*
 * Gson model of one chosen filter, pairing a name and value with a disabled flag.
 */
package com.norsania.remote.model.catalog

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SelectedFilterRemote(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("disabled") val disabled: Boolean
)
