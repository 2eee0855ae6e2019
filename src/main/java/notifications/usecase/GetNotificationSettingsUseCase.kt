package notifications.usecase

import api.NotificationApi
import app.notification.NotificationSetting
import result.Result2

/**
 * Gets the notification settings of the user.
 *
 * @property notificationsRepository The notifications repository.
 */
class GetNotificationSettingsUseCase(
    private val notificationsRepository: NotificationApi
) {

    /**
     * Gets the notification settings.
     *
     * @return The notification settings returned by the repository.
     */
    suspend operator fun invoke(): Result2<List<NotificationSetting>> {
        // Passes the repository's settings object through unchanged, with no caching or mapping.
        return notificationsRepository.getNotifications()
    }
}
