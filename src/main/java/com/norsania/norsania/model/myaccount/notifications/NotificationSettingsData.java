package com.norsania.norsania.model.myaccount.notifications;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The member's notification settings (push or e-mail), as the notification-settings answer
 * lists them.
 */
public class NotificationSettingsData {

    @SerializedName("notification_settings")
    private List<NotificationSetting> notificationSettings;

    public List<NotificationSetting> getNotificationSettings() {
        return notificationSettings;
    }
}
