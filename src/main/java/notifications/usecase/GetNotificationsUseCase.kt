package notifications.usecase

import api.NotificationApi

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
    suspend operator fun invoke(): String {
        // Returns whatever string clearNotifications gives back, with no further handling.
        return notificationsRepository.clearNotifications()
    }
}
