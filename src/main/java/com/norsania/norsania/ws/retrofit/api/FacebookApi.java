package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Facebook sign-in service of the older login screens: sign in with a Facebook access
 * token, read the account of a token, link a Facebook account to a member and update it.
 */
public interface FacebookApi {

    @FormUrlEncoded
    @POST("/public/facebook/login")
    Call<ResponseWS<FacebookAccount>> login(@retrofit2.http.Field("access_token") String accessToken);

    @GET("/public/facebook/account")
    Call<ResponseWS<FacebookAccount>> getAccount(@Query("access_token") String accessToken);

    @FormUrlEncoded
    @POST("/public/facebook/account")
    Call<ResponseWS<FacebookAccount>> addAccount(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("/public/facebook/account/{member_id}")
    Call<ResponseWS<FacebookAccount>> updateAccount(@Path("member_id") String memberId, @FieldMap Map<String, String> params);
}
