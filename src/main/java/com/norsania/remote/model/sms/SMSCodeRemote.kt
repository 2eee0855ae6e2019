/*
 * Gson model holding the single "code" value of an SMS code payload.
 */
package com.norsania.remote.model.sms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SMSCodeRemote(
    @SerializedName("code")
    val code: String
)
