package notifications.usecase

import api.NotificationApi
import app.notification.NotificationSetting
import result.Result2

/**
 * Gets the notifications from the notifications repository.
 *
 * @property notificationsRepository The notifications repository.
 */
class GetNotificationsUseCase(
    private val notificationsRepository: NotificationApi
) {

    /**
     * Gets the notifications.
     *
     * @return The value returned by the repository.
     */
    suspend operator fun invoke(): Result2<List<NotificationSetting>> {
        // Returns whatever clearNotifications gives back, with no further handling.
        return notificationsRepository.clearNotifications()
    }
}
