package notifications.usecase

import api.NotificationApi
import app.notification.NotificationSetting

/**
 * Subscribes a user to various notification topics.
 *
 * @property notificationsRepository The notifications repository.
 */
class SubscribeNotificationTopicsUseCase(
    private val notificationsRepository: NotificationApi
) {

    /**
     * Subscribes the user to the given topics.
     *
     * @return The repository's answer, as given.
     */
    suspend operator fun invoke(list: List<NotificationSetting>): Boolean {
        // The list goes through as is; an empty or duplicate-containing list is not filtered here.
        return notificationsRepository.markRead(list)
    }
}
