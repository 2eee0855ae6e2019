/*
 * Holds one entry of the Pix authorization list, which carries an optional app payload string.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class VTEXPixAuthorizationCollection(
    @SerializedName(value = "appPayload")
    val appPayload: String? = null
)
