/*
 * Declares Retrofit calls that read and write a member's push and email notification settings,
 * keyed by the member key in the path. Reads are GETs returning NotificationSettingsData. Writes
 * are form-encoded POSTs to the same paths that return a bare Observable<Void>.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.myaccount.notifications.NotificationSettingsData;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface NotificationsApi {

    /**
     * Here the device is a query parameter, whereas the POSTs below send it as a form field.
     */
    @GET("/api/v1/notifications/members/{member_pk}/push")
    Observable<ResponseWS<NotificationSettingsData>> getPushNotificationsSettingsData(
            @Path(value = "member_pk") String member_pk,
            @Query("device") String system);

    /**
     * This and setPushNotificationSettings post to the same path and differ only in their fields:
     * this one sends status and all, the other sends frequency and status. Booleans are sent as
     * true or false, and the int all is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/api/v1/notifications/members/{member_pk}/push")
    Observable<Void> setPushNotificationSystemStatus(
            @Path(value = "member_pk") String member_pk,
            @Field("device")  String system,
            @Field("status") boolean active,
            @Field("all") int all);

    @FormUrlEncoded
    @POST("/api/v1/notifications/members/{member_pk}/push")
    Observable<Void> setPushNotificationSettings(
            @Path(value = "member_pk") String member_pk,
            @Field("device") String system,
            @Field("frequency") String type,
            @Field("status") boolean status);

    /**
     * Email settings take no device argument, unlike the push settings above.
     */
    @GET("/api/v1/notifications/members/{member_pk}/emails")
    Observable<ResponseWS<NotificationSettingsData>> getEmailNotificationsSettingsData(@Path(value = "member_pk") String member_pk);

    @FormUrlEncoded
    @POST("/api/v1/notifications/members/{member_pk}/emails")
    Observable<Void> setEmailNotificationSettings(
            @Path(value = "member_pk") String member_pk,
            @Field("frequency") String type,
            @Field("status") boolean status);


}
