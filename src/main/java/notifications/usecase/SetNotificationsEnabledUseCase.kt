package notifications.usecase

import api.NotificationApi

/**
 * Sets the value indicating whether the notifications are enabled by the user.
 *
 * @property notificationsRepository The notifications repository.
 */
class SetNotificationsEnabledUseCase(
    private val notificationsRepository: NotificationApi
) {

    /**
     * Sets whether notifications are enabled.
     *
     * @param enabled True if the notifications are enabled, false otherwise.
     */
    suspend operator fun invoke(enabled: Boolean) {
        // Returns nothing, so callers cannot tell from this call whether the update succeeded.
        notificationsRepository.setEnabled(enabled)
    }
}
