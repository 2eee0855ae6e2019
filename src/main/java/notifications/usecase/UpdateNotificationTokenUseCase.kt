package notifications.usecase

import api.NotificationApi
import result.Result2

/**
 * Updates the Firebase Cloud Messaging (FCM) token for notifications.
 *
 * @property notificationsRepository The notifications repository.
 */
class UpdateNotificationTokenUseCase(
    private val notificationsRepository: NotificationApi
) {

    /**
     * Updates the Firebase Cloud Messaging (FCM) token for notifications.
     *
     * @param fcmToken The FCM token of this device.
     * @param deactivate If true, indicates that the user is deactivating notifications for this app.
     *
     * @return A [Result2] representing the outcome of the operation.
     */
    suspend operator fun invoke(fcmToken: String, deactivate: Boolean): Result2<Unit> {
        // The token and the deactivate flag are forwarded as given; a Result failure is returned
        // to the caller rather than thrown.
        return notificationsRepository.updateNotification(fcmToken, deactivate)
    }
}
