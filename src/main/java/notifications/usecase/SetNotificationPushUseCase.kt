package notifications.usecase

import api.NotificationApi
import result.Result2

/**
 * Passes a push notification setting to the notifications repository.
 *
 * @property notificationsRepository The notifications repository.
 */
class SetNotificationPushUseCase(
    private val notificationsRepository: NotificationApi
) {

    /**
     * Passes the given values to the repository.
     *
     * @param text value passed to the repository
     * @param enabled flag passed to the repository
     * @param force flag passed to the repository, true by default
     *
     * @return A [Result2] representing the outcome of the operation.
     */
    suspend operator fun invoke(text: String, enabled: Boolean, force: Boolean = true): Result2<Unit> {
        // Forwards the text and both flags unchanged; force is true unless the caller passes
        // false, so callers omitting it always force.
        return notificationsRepository.scheduleNotification(text, enabled, force)
    }
}
