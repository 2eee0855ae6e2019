package notifications.usecase

import api.NotificationApi

/**
 * Gets a value indicating whether the notifications are enabled by the user.
 *
 * @property notificationsRepository The notifications repository.
 */
class IsNotificationsEnabledUseCase(
    private val notificationsRepository: NotificationApi
) {

    /**
     * Gets whether notifications are enabled.
     *
     * @return True if the notifications are enabled, false otherwise.
     */
    fun isEnabled(): Boolean {
        // Not suspending, so the repository answer is read synchronously on the caller's thread.
        return notificationsRepository.isEnabled()
    }
}
