package datasource

import app.api.NotificationsApi
import app.net.ApiResponseRepository
import com.norsania.remote.model.notifications.NotificationSettingsDataRemote
import result.Result2

/**
 * The member's notification settings, push and e-mail (the settings endpoints of the older ws
 * NotificationsApi). The push settings are read and written for a device, the country code the
 * repository gives, as the older NotificationsManager sent it; the e-mail settings take none.
 */
class NotificationsApiDatasource(
    private val notificationsApi: NotificationsApi
) : ApiResponseRepository() {

    suspend fun getNotificationSettings(memberId: Long, language: String): Result2<NotificationSettingsDataRemote?> =
        executeForData { notificationsApi.getPushSettings(memberId, language) }

    suspend fun updateNotificationSettings(memberId: Long, language: String, code: String, enabled: Boolean): Result2<Any?> =
        executeForData { notificationsApi.setPushSetting(memberId, language, code, enabled) }

    /** The e-mail settings' load. */
    suspend fun clearNotifications(memberId: Long): Result2<NotificationSettingsDataRemote?> =
        executeForData { notificationsApi.getEmailSettings(memberId) }

    /** An e-mail setting's change. */
    suspend fun updateNotification(memberId: Long, code: String, enabled: Boolean): Result2<Any?> =
        executeForData { notificationsApi.setEmailSetting(memberId, code, enabled) }
}
