/*
 * Holds one notification setting read from JSON by Gson, each field filled from its SerializedName
 * key.
 */
package com.norsania.remote.model.notifications

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON "frequency" maps to code and "status" maps to isEnabled, the only var here, which defaults
 * to false.
 */
@Keep
data class NotificationSettingRemote(
    @SerializedName("frequency") val code: String? = null,
    @SerializedName("labelAnalytics") val labelAnalytics: String? = null,
    @SerializedName("actionAnalytics") val actionAnalytics: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") var isEnabled: Boolean = false
)
