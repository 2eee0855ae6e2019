/*
 * Generic Gson response envelope. isValid compares status with success, and
 * processResponseWithErrors reduces the error fields to a single string.
 */
package com.norsania.remote.model.common.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseWS<T>(
    @SerializedName(STATUS) val status: String = STATUS_OK,
    @SerializedName(DATA) val data: T? = null,
    @SerializedName(ERRORS) val errors: String? = null,
    @SerializedName(TEXTCODES) val textCode: String? = null,
    @SerializedName(MESSAGE) val message: Map<String, MessageBean>? = null
) {
    companion object {
        const val STATUS = "status"
        const val DATA = "data"
        const val ERRORS = "errors"
        const val MESSAGE = "message"
        const val TEXTCODES = "textcodes"
        const val STATUS_OK = "success"
    }

    fun isValid() = status == STATUS_OK

    /**
     * Precedence is errors, then the first message's code, then textCode, else empty. For example,
     * null errors with message {a: code X} gives X. "First" follows the map's iteration order.
     */
    fun processResponseWithErrors(): String {
        var error = errors ?: ""
        if (error.isEmpty()) {
            error = message?.values?.firstOrNull()?.code ?: ""
        }
        if (error.isEmpty()) {
            return textCode ?: ""
        }
        return error
    }
}
