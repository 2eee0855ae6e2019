/*
 * Gson model of a basket error reply, holding its code and message strings.
 */
package com.norsania.remote.model.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BasketResponseError(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("message")
    val message: String = ""
)
