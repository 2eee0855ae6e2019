/*
 * Gson-mapped reply envelope with a status, optional typed data and an optional text code.
 */
package com.norsania.norsania.ws

import com.google.gson.annotations.SerializedName

data class ResponseWS2<T>(
        @SerializedName("status") val status: String,
        @SerializedName("data") val data: T?,
        @SerializedName("textcodes") val textCode: TextCode?
) {
    val isValid: Boolean
        get() = status == "success"

    /**
     * Falls back to a fixed code when textCode or its code is null.
     */
    val errorCode: String
        get() = textCode?.code ?: "msg0150012"

}
