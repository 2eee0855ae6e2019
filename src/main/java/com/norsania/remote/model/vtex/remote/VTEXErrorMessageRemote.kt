/*
 * Gson model of an error body carrying one message, empty by default.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VTEXErrorMessageRemote(
    @SerializedName("message")
    val message: String=""
)
