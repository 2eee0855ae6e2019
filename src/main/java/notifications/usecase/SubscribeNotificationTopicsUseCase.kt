package notifications.usecase

import api.NotificationApi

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
     * @return A [Result] object representing the outcome of the operation.
     */
    suspend operator fun invoke(list: List<String>): Result<Boolean> {
        // The list goes through as is; an empty or duplicate-containing list is not filtered here.
        return notificationsRepository.markRead(list)
    }
}
