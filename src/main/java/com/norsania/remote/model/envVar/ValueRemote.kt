/*
 * Wraps one JSON string value, empty when the field is absent.
 */
package com.norsania.remote.model.envVar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValueRemote(
    @SerializedName("value") val value: String = ""
)
