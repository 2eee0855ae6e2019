/*
 * Wraps the JSON "notifications" array in a reassignable list of NotificationSettingRemote items,
 * which is empty by default.
 */
package com.norsania.remote.model.notifications

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NotificationSettingsDataRemote {
    @SerializedName("notifications")
    var notificationSettings: List<NotificationSettingRemote> = listOf()
}
