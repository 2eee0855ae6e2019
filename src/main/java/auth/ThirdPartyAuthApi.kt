package auth

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.thirdparty.ThirdPartyAccountRemote
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Social sign-in (third-party token) endpoints, called by app.auth3.ThirdPartyAuthRepository:
 * linking a social account to a member, finding the member by credentials, and logging in.
 */
interface ThirdPartyAuthApi {

    @FormUrlEncoded
    @POST("/auth/thirdparty/link")
    suspend fun linkAccount(
        @Field("token") token: String,
        @Field("info") info: String
    ): Response<ResponseWS<ThirdPartyAccountRemote>>

    @FormUrlEncoded
    @POST("/auth/thirdparty/member")
    suspend fun getMember(
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<ResponseWS<ThirdPartyAccountRemote>>

    @FormUrlEncoded
    @POST("/auth/thirdparty/{action}")
    suspend fun login(
        @Path("action") action: String,
        @FieldMap payload: Map<String, String>
    ): Response<ResponseWS<ThirdPartyAccountRemote>>
}
