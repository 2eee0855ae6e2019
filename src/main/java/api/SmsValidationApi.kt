package api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.sms.ShowValidatePhoneRemote
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * SMS validation of the member's phone (the older ws /api/sms/validation endpoints, by phone).
 * Called by app.auth3.SmsValidationGateway.
 */
interface SmsValidationApi {

    @GET("/api/sms/validation/validate/phone/{phone}/code/{code}")
    suspend fun verifyCode(@Path("phone") phoneNumber: String, @Path("code") code: String): Response<ResponseWS<Unit>>

    @GET("/api/sms/validation/send/phone/{phone}")
    suspend fun sendCode(@Path("phone") phoneNumber: String): Response<ResponseWS<Unit>>

    @FormUrlEncoded
    @POST("/api/sms/validation/phone")
    suspend fun updatePhone(
        @Field("old_phone") oldPhoneNumber: String,
        @Field("new_phone") newPhoneNumber: String,
        @Field("code") code: String
    ): Response<ResponseWS<Unit>>

    @GET("/api/sms/validation/show/phone/{phone}")
    suspend fun shouldShowPhone(@Path("phone") phoneNumber: String): Response<ResponseWS<ShowValidatePhoneRemote>>
}
