/*
 * Error body with debug text, a status that defaults to error, and messages keyed by string
 * mapping to MessageBean entries.
 */
package com.norsania.remote.model.error

import androidx.annotation.Keep
import com.norsania.remote.model.common.response.MessageBean
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseError(
    @SerializedName("debug") val debug: String = "",
    @SerializedName("status") val status: String = "error",
    @SerializedName("message") val messages: Map<String, MessageBean> = emptyMap()
)
