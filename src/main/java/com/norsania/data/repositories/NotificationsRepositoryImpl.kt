/*
 * Implements the notification API by combining a local on/off flag, a push-state updater and
 * remote calls keyed by the member id. Each remote operation first fetches the contract status to
 * get that id and then calls the remote data source inside a cancellation block. All suspend
 * methods switch to the injected dispatcher, while isEnabled reads the local flag on the caller's
 * thread. markRead ties these together: it writes the local flag back to local storage, then
 * either sends one setting remotely or only syncs the push state.
 */
package com.norsania.data.repositories

import api.ContractApi
import api.NotificationApi
import result.cancellation
import datasource.NotificationsApiDatasource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.NotificationsSettingsMapper
import member2.Member as MemberStatusResponse
import app.notification.NotificationSetting
import preferences.FlagApi
import notifications.PushStateUpdater as PushNotificationDataSource

/**
 * Handles operations related to [NotificationSetting]
 *
 * @param notificationsApiDatasource the remote data source for notification settings
 * @param pushNotificationDataSource the data source that enables or disables push notifications
 * @param notificationsLocalDataSource the local flag telling whether push notifications are enabled
 * @param memberRepository the source of the member id
 * @param notificationsSettingsMapper the mapper for remote notification settings
 * @param dispatcher the dispatcher the operations run on
 */
internal class NotificationsRepositoryImpl(
    private val notificationsApiDatasource: NotificationsApiDatasource,
    private val pushNotificationDataSource: PushNotificationDataSource,
    private val notificationsLocalDataSource: FlagApi,
    private val memberRepository: ContractApi,
    private val notificationsSettingsMapper: NotificationsSettingsMapper,
    private val dispatcher: CoroutineDispatcher
) : NotificationApi {

    /**
     * This is not a suspend function and is not moved to the dispatcher, so it reads the local
     * flag on the caller's thread; markRead calls it inside its own dispatcher block.
     */
    override fun isEnabled(): Boolean {
        return notificationsLocalDataSource.areNotificationsEnabled()
    }

    /**
     * Only the push state changes; the local flag read by isEnabled is left as it is.
     */
    override suspend fun setEnabled(enabled: Boolean) {
        withContext(dispatcher) {
            pushNotificationDataSource.updatePushState(enabled)
        }
    }

    override suspend fun markRead(notifications: List<NotificationSetting>?): Boolean {
        return withContext(dispatcher) {
            // Read once, so the same value drives setPushEnabled, the branch below and the return
            // value.
            val pushNotificationEnabledValue = isEnabled()
            // When setPushEnabled returns false nothing else happens, and the method still returns
            // the flag read above.
            if (notificationsLocalDataSource.setPushEnabled(pushNotificationEnabledValue)) {
                // Example: if the flag is true and the first setting has a null code and isEnabled
                // false, this calls scheduleNotification("", false, true); any later elements are
                // not sent.
                if (pushNotificationEnabledValue && !notifications.isNullOrEmpty()) {
                    val notification = notifications[0]
                    scheduleNotification(
                        code = notification.code.orEmpty(),
                        enabled = notification.isEnabled,
                        pushNotificationEnabled = true,
                    )
                } else {
                    // Reached when the flag is false or the list is null or empty, so this only
                    // re-applies the flag to the push state.
                    pushNotificationDataSource.updatePushState(pushNotificationEnabledValue)
                }
            }
            pushNotificationEnabledValue
        }
    }

    override suspend fun updateNotification(
        code: String,
        enabled: Boolean
    ) = withContext(dispatcher) {
        cancellation {
            // Each bind()/execute() stops the block at the first failure, so a failed member lookup skips the
            // remote call.
            val memberStatusResponse: MemberStatusResponse = execute(memberRepository.getContractStatus())

            // Uses the endpoint that takes no language, unlike scheduleNotification.
            notificationsApiDatasource.updateNotification(
                memberId = memberStatusResponse.id,
                code = code,
                enabled = enabled,
            ).bind()
            // Makes the block yield Unit rather than the value of bind().
            Unit
        }
    }

    override suspend fun getNotifications() = withContext(dispatcher) {
        cancellation {
            val memberStatusResponse: MemberStatusResponse = execute(memberRepository.getContractStatus())
            val notificationsResult = notificationsApiDatasource.getNotificationSettings(
                memberId = memberStatusResponse.id,
                language = "br",
            )
            notificationsResult.map {
                // A null response or a null settings list gives the mapper an empty list instead
                // of failing.
                notificationsSettingsMapper.map(it?.notificationSettings.orEmpty())
            }.bind()
        }
    }

    override suspend fun scheduleNotification(
        code: String,
        enabled: Boolean,
        pushNotificationEnabled: Boolean
    ) = withContext(dispatcher) {
        cancellation {
            val memberStatusResponse: MemberStatusResponse = execute(memberRepository.getContractStatus())
            // Runs before the push-state change, so a failed remote update stops the block before
            // push state is touched.
            notificationsApiDatasource.updateNotificationSettings(
                memberId = memberStatusResponse.id,
                language = "br",
                code = code,
                enabled = enabled,
            ).bind()

            // Applies pushNotificationEnabled, not enabled; markRead always passes true here.
            pushNotificationDataSource.updatePushState(pushNotificationEnabled)

            Unit
        }
    }

    override suspend fun clearNotifications() = withContext(dispatcher) {
        cancellation {
            val memberStatusResponse: MemberStatusResponse = execute(memberRepository.getContractStatus())
            val notificationsResult = notificationsApiDatasource.clearNotifications(
                memberId = memberStatusResponse.id
            )
            notificationsResult.map {
                // Null handling is the same as in getNotifications, and the clear call's response
                // is returned as mapped settings.
                notificationsSettingsMapper.map(it?.notificationSettings.orEmpty())
            }.bind()
        }
    }
}
