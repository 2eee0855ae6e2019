/*
 * Reads and changes the member's notifications and their push and e-mail settings, each call
 * addressed by the member's key in the member_pk path segment. Reads are GETs with path or query
 * filters, and changes are form-encoded POSTs or DELETEs. Every reply comes in the ResponseWS
 * envelope inside a Retrofit Response, typed as Any where no data is read from it.
 */
package app.api

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.notifications.NotificationSettingsDataRemote
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The member's notifications: the notification centre's calls (app.auth3.NotificationService) and
 * the push and e-mail settings, the endpoints of the older ws NotificationsApi
 * (datasource.NotificationsApiDatasource).
 */
interface NotificationsApi {

    /**
     * A null channel cannot fill the path segment, so Retrofit rejects such a call with an
     * exception before any request is sent.
     */
    @GET("/api/v1/notifications/members/{member_pk}/{channel}")
    suspend fun getNotifications(
        @Path("member_pk") memberId: Long,
        @Path("channel") channel: String?,
        @Query("only_unread") onlyUnread: Boolean
    ): Response<ResponseWS<NotificationSettingsDataRemote>>

    /**
     * Posts to the same push URL as setPushSetting. idNotification is sent as the frequency field,
     * and a null idLead or atEnd is left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/notifications/members/{member_pk}/push")
    suspend fun saveNotification(
        @Path("member_pk") memberId: Long,
        @Field("frequency") idNotification: String,
        @Field("status") status: Boolean,
        @Field("lead") idLead: String?,
        @Field("all") atEnd: Int?
    ): Response<ResponseWS<Any>>

    @DELETE("/api/v1/notifications/members/{member_pk}/{id_notification}")
    suspend fun deleteNotification(
        @Path("member_pk") memberId: Long,
        @Path("id_notification") idNotification: String
    ): Response<ResponseWS<Any>>

    /**
     * Without a notification id, the DELETE targets the member's whole path, unlike
     * deleteNotification.
     */
    @DELETE("/api/v1/notifications/members/{member_pk}")
    suspend fun dismissNotification(@Path("member_pk") memberId: Long): Response<ResponseWS<NotificationSettingsDataRemote>>

    /**
     * The device goes as a query parameter here but as a form field in setPushSetting.
     */
    @GET("/api/v1/notifications/members/{member_pk}/push")
    suspend fun getPushSettings(
        @Path("member_pk") memberId: Long,
        @Query("device") device: String
    ): Response<ResponseWS<NotificationSettingsDataRemote>>

    @FormUrlEncoded
    @POST("/api/v1/notifications/members/{member_pk}/push")
    suspend fun setPushSetting(
        @Path("member_pk") memberId: Long,
        @Field("device") device: String,
        @Field("frequency") code: String,
        @Field("status") status: Boolean
    ): Response<ResponseWS<Any>>

    @GET("/api/v1/notifications/members/{member_pk}/emails")
    suspend fun getEmailSettings(@Path("member_pk") memberId: Long): Response<ResponseWS<NotificationSettingsDataRemote>>

    @FormUrlEncoded
    @POST("/api/v1/notifications/members/{member_pk}/emails")
    suspend fun setEmailSetting(
        @Path("member_pk") memberId: Long,
        @Field("frequency") code: String,
        @Field("status") status: Boolean
    ): Response<ResponseWS<Any>>
}
