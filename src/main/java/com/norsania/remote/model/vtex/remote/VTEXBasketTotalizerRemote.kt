/*
 * Gson model of one named basket total, pairing an id with an integer value.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VTEXBasketTotalizerRemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: Int
)
