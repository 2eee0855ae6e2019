/*
 * Gson model carrying one "sms" string under that JSON key.
 */
package com.norsania.remote.model.sms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SMSRemote(
    @SerializedName("sms")
    val sms: String
)
