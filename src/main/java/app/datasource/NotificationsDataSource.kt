/*
 * Declares suspending calls that load, save, delete and dismiss the member's notification
 * settings. Each call takes a page size.
 */
package app.datasource

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.notifications.NotificationSettingsDataRemote
import result.Result2

/**
 * The member's notification settings on the backend (app.auth3.NotificationService).
 */
interface NotificationsDataSource {
    /**
     * Loading can be narrowed by an optional filter and limited to unread items.
     */
    suspend fun loadNotifications(pageSize: Long, _filter: String?, onlyUnread: Boolean): Result2<ResponseWS<NotificationSettingsDataRemote>>

    /**
     * Saving takes optional notification and lead ids and a forceUpdate flag, and its answer is
     * untyped.
     */
    suspend fun saveNotification(pageSize: Long, idNotification: String?, idlead: String?, forceUpdate: Boolean): Result2<Any?>

    suspend fun deleteNotification(pageSize: Long, idnotification: String?): Result2<Any?>

    /**
     * Dismissing may answer with null settings.
     */
    suspend fun dismissNotification(pageSize: Long): Result2<NotificationSettingsDataRemote?>
}
