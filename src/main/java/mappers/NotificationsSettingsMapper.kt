package mappers

import app.notification.NotificationSetting
import com.norsania.remote.model.notifications.NotificationSettingRemote

/** The member's notification settings as the settings service lists them (the analytics labels are not kept). */
class NotificationsSettingsMapper {
    fun map(from: List<NotificationSettingRemote>) = from.map {
        NotificationSetting(code = it.code, title = it.title, description = it.description, isEnabled = it.isEnabled)
    }
}
