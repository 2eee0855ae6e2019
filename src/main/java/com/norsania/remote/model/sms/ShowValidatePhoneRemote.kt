package com.norsania.remote.model.sms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Whether the app should ask the member to validate this phone number by SMS.
 */
@Keep
data class ShowValidatePhoneRemote(
    @SerializedName("show") val shouldShow: Boolean = false
)
