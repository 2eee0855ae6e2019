package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.login.FacebookAccount;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Facebook sign-in of the older login screens (FacebookLoginManager): signs in with the SDK's
 * access token, or reads the Norsania account a token belongs to, for linking.
 */
public interface FacebookApi {

    @FormUrlEncoded
    @POST("/auth/thirdparty/facebook")
    Call<ResponseWS<FacebookAccount>> login(@Field("token") String token);

    @FormUrlEncoded
    @POST("/auth/thirdparty/member")
    Call<ResponseWS<FacebookAccount>> getAccount(@Field("token") String token);
}
