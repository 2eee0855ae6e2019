package app.auth.api

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.member.MemberRegisterRemote
import com.norsania.remote.model.member.MemberRemote
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Sign-in, sign-out, sign-up and account lookup of the front-common backend (the endpoints of the
 * older ws SessionApi), called by app.auth3.AuthRepository.
 */
interface AuthApi {

    @FormUrlEncoded
    @POST("/auth/login")
    suspend fun login(@FieldMap params: Map<String, String>): Response<ResponseWS<MemberRemote>>

    @GET("/auth/logout")
    suspend fun logout(): Response<ResponseWS<Any>>

    @FormUrlEncoded
    @POST("/public/registerProcess")
    suspend fun register(@FieldMap params: Map<String, String>): Response<ResponseWS<MemberRegisterRemote>>

    // The forgot-password request (the older SessionApi.forgotPassword): the id is the e-mail.
    @FormUrlEncoded
    @POST("/public/forgotProcess")
    suspend fun fetchAccount(@Field("member_email") accountId: String): Response<ResponseWS<MemberRemote>>
}
