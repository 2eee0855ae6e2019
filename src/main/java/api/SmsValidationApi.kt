package api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.sms.ShowValidatePhoneRemote
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * SMS validation of the member's phone (the older ws /api/sms/validation endpoints).
 * Called by app.auth3.SmsValidationGateway.
 */
interface SmsValidationApi {

    // Sends a code to the member's phone (the older ws MyAccountApi.requestSMSCode): its one caller,
    // ApiMemberRepository.removePayment, passes (member id, phone).
    @GET("/api/sms/validation/send/member/{member}/phone/{phone}")
    suspend fun verifyCode(@Path("member") phoneNumber: String, @Path("phone") code: String): Response<ResponseWS<Unit>>

    @GET("/api/sms/validation/send/phone/{phone}")
    suspend fun sendCode(@Path("phone") phoneNumber: String): Response<ResponseWS<Unit>>

    // Checks the code sent to the member's phone (the older ws MyAccountApi.validateSMSCode): its one
    // caller, ApiMemberRepository.addPayment, passes (member id, phone, code).
    @GET("/api/sms/validation/validate/member/{member}/phone/{phone}/code/{code}")
    suspend fun updatePhone(
        @Path("member") oldPhoneNumber: String,
        @Path("phone") newPhoneNumber: String,
        @Path("code") code: String
    ): Response<ResponseWS<Unit>>

    @GET("/api/sms/validation/show/phone/{phone}")
    suspend fun shouldShowPhone(@Path("phone") phoneNumber: String): Response<ResponseWS<ShowValidatePhoneRemote>>
}
