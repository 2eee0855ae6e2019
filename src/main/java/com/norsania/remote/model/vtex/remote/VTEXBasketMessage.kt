/*
 * Gson model of a basket message; its private status string is mapped to a status type each time
 * statusMessage is read.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.norsania.remote.model.vtex.enums.VTEXMessageStatusType

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing keys stay empty strings.
 */
@Keep
data class VTEXBasketMessage(
    @SerializedName("code")
    val code: String="",
    @SerializedName("text")
    val text: String="",
    @SerializedName("status")
    private val status: String=""
) {

    val statusMessage: VTEXMessageStatusType?
        get() = VTEXMessageStatusType.fromValue(status)
}
