package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.norsania.remote.model.vtex.enums.VTEXMessageStatusType

import nm.c_2

/**
 * Basket message; every field defaults to an empty string.
 */
@Keep
data class VTEXBasketMessage(
    @c_2("code")
    val code: String="",
    @c_2("text")
    val text: String="",
    @c_2("status")
    private val status: String=""
) {

    /**
     * Derived on each access from the private raw status string.
     */
    val statusMessage: VTEXMessageStatusType
        get() = VTEXMessageStatusType.fromValue(status)
}
