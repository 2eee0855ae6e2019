/*
 * Wraps NotificationsApi calls for loading, saving, deleting and dismissing notifications, sending
 * each through the inherited executeRaw or executeForData helpers, which give back a Result2. Save
 * and delete check the notification id first and return a NotFoundError failure without calling
 * the API when it is null.
 */
package app.auth3

import app.errors.ApiError
import app.net.ApiResponseRepository
import app.api.NotificationsApi
import result.Result2
import result.ResultFactory
import app.datasource.NotificationsDataSource
import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.notifications.NotificationSettingsDataRemote

class NotificationService(
    private val notificationsApi: NotificationsApi
) : ApiResponseRepository(), NotificationsDataSource {

    /**
     * Uses executeRaw, so the result holds the whole ResponseWS wrapper rather than just its data,
     * and _filter is passed on as given, null included.
     */
    override suspend fun loadNotifications(
        pageSize: Long,
        _filter: String?,
        onlyUnread: Boolean
    ): Result2<ResponseWS<NotificationSettingsDataRemote>> =
        executeRaw { notificationsApi.getNotifications(pageSize, _filter, onlyUnread) }

    /**
     * The raw result is cast to a nullable Result2, and if that comes out null the caller gets
     * NotFoundError instead.
     */
    override suspend fun saveNotification(
        pageSize: Long,
        idNotification: String?,
        idlead: String?,
        forceUpdate: Boolean
    ): Result2<Any?> = when (idNotification) {
        null -> ResultFactory.failure(ApiError.NotFoundError)
        else -> executeRaw {
            notificationsApi.saveNotification(
                pageSize,
                idNotification,
                forceUpdate,
                idLead = idlead,
                // 1 only when no lead id is given, otherwise omitted
                atEnd = if (idlead != null) null else 1
            )
        } as Result2<Any?>? ?: ResultFactory.failure(ApiError.NotFoundError)
    }

    override suspend fun deleteNotification(
        pageSize: Long,
        idnotification: String?
    ): Result2<Any?> = when (idnotification) {
        // Unlike save, this uses executeForData, so success carries the response data, and a null
        // result also falls back to NotFoundError.
        null -> ResultFactory.failure(ApiError.NotFoundError)
        else -> executeForData { notificationsApi.deleteNotification(pageSize, idnotification) }
            ?: ResultFactory.failure(ApiError.NotFoundError)
    }

    override suspend fun dismissNotification(pageSize: Long): Result2<NotificationSettingsDataRemote?> =
        executeForData { notificationsApi.dismissNotification(pageSize) }

}
