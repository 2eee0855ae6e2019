package com.norsania.data.repositories

import api.ContractApi
import api.NotificationApi
import arrow.core.raise.either
import datasource.NotificationsApiDatasource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.NotificationsSettingsMapper
import member.MemberStatusResponse
import app.notification.NotificationSetting
import preferences.FlagApi
import push.PushNotificationDataSource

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

    override fun isEnabled(): Boolean {
        return notificationsLocalDataSource.isEnabled()
    }

    override suspend fun setEnabled(enabled: Boolean) {
        withContext(dispatcher) {
            pushNotificationDataSource.setEnabled(enabled)
        }
    }

    override suspend fun markRead(notifications: List<NotificationSetting>?): Boolean {
        return withContext(dispatcher) {
            val pushNotificationEnabledValue = isEnabled()
            // Both the local flag and the push source change only when the local flag accepts the
            // value read just before; otherwise nothing else is touched and that value is still
            // returned.
            if (notificationsLocalDataSource.setEnabled(enabled = pushNotificationEnabledValue)) {
                // Only the first setting in the list is sent, and the remote update also turns
                // push on; a null or empty list, or push being off, falls through to setting the
                // push source directly.
                if (pushNotificationEnabledValue && !notifications.isNullOrEmpty()) {
                    val notification = notifications[0]
                    // The Either result is discarded here, so a failed remote update still returns
                    // true to the caller.
                    scheduleNotification(
                        code = notification.code.orEmpty(),
                        enabled = notification.isEnabled,
                        pushNotificationEnabled = true,
                    )
                } else {
                    pushNotificationDataSource.setEnabled(pushNotificationEnabledValue)
                }
            }
            // Returns the value read at the start, whether or not the update above succeeded.
            pushNotificationEnabledValue
        }
    }

    override suspend fun updateNotification(
        code: String,
        enabled: Boolean
    ) = withContext(dispatcher) {
        either {
            // Each bind() stops the block at the first Left, so a failed member lookup skips the
            // remote call.
            val memberStatusResponse: MemberStatusResponse = memberRepository.getContractStatus().bind()

            notificationsApiDatasource.updateNotification(
                memberId = memberStatusResponse.memberId,
                code = code,
                enabled = enabled,
            ).bind()
            Unit
        }
    }

    override suspend fun getNotifications() = withContext(dispatcher) {
        either {
            val memberStatusResponse: MemberStatusResponse = memberRepository.getContractStatus().bind()
            // The language code is fixed; every remote settings call in this class sends the same
            // value.
            val notificationsResult = notificationsApiDatasource.getNotificationSettings(
                memberId = memberStatusResponse.memberId,
                language = "br",
            )
            notificationsResult.map {
                notificationsSettingsMapper.map(it.notificationSettings)
            }.bind()
        }
    }

    override suspend fun scheduleNotification(
        code: String,
        enabled: Boolean,
        pushNotificationEnabled: Boolean
    ) = withContext(dispatcher) {
        either {
            val memberStatusResponse: MemberStatusResponse = memberRepository.getContractStatus().bind()
            notificationsApiDatasource.updateNotificationSettings(
                memberId = memberStatusResponse.memberId,
                language = "br",
                code = code,
                enabled = enabled,
            ).bind()

            // Runs only after the remote update succeeded, so a Left from either call leaves the
            // push source unchanged.
            pushNotificationDataSource.setEnabled(pushNotificationEnabled)

            Unit
        }
    }

    override suspend fun clearNotifications() = withContext(dispatcher) {
        either {
            val memberStatusResponse: MemberStatusResponse = memberRepository.getContractStatus().bind()
            val notificationsResult = notificationsApiDatasource.clearNotifications(
                memberId = memberStatusResponse.memberId
            )
            // A Left from clearing is returned as is; only a Right goes through the mapper.
            notificationsResult.map {
                notificationsSettingsMapper.map(it.notificationSettings)
            }.bind()
        }
    }
}
