/*
 * Groups login, logout, registration, password recovery and tracking requests as Retrofit calls
 * that return RxJava types. Login uses its own ResponseLoginWS envelope, while the other session
 * calls that carry data use ResponseWS.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.login.RegisterData;
import com.norsania.norsania.model.tracking.DataTracking;
import com.norsania.norsania.ws.ResponseLoginWS;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Completable;
import rx.Observable;

public interface SessionApi {

    @FormUrlEncoded
    @POST("/public/forgotProcess")
    Observable<ResponseWS<Void>> forgotPassword(@Field("member_email") String member_email);

    @GET("/tracking/analytics/page/msInd/method/GET")
    Observable<ResponseWS<DataTracking>> getTrackingData();

    @FormUrlEncoded
    @POST("/auth/login")
    Observable<ResponseLoginWS<Void>> login(@Field("login_type") String login_type,
                                        @Field("source") String source,
                                        @Field("member_login_email") String member_login_email,
                                        @Field("member_login_password") String member_login_password);

    @GET("/auth/logout")
    Observable<Void> logout();

    @FormUrlEncoded
    @POST("/public/registerProcess")
    Observable<ResponseWS<RegisterData>> register(@FieldMap Map<String, String> params);

    /**
     * The annotation holds a full URL, which Retrofit uses instead of the base URL, so this
     * request goes to a different host. Completable reports only success or failure.
     */
    @GET("https://dmp.adotmob.com/norsania")
    Completable trackAdotmobLogin(@QueryMap Map<String, String> params);

}
