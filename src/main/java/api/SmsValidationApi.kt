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

    // Hides the validate-phone popup for the member (ValidatePhoneViewModel's hideValidatePhonePopupUseCase):
    // its one caller, ApiMemberRepository.getPaymentMethods, passes the member id.
    @GET("/api/sms/validation/hide/member/{member}")
    suspend fun sendCode(@Path("member") phoneNumber: String): Response<ResponseWS<Unit>>

    // Checks the code sent to the member's phone (the older ws MyAccountApi.validateSMSCode): its one
    // caller, ApiMemberRepository.addPayment, passes (member id, phone, code).
    @GET("/api/sms/validation/validate/member/{member}/phone/{phone}/code/{code}")
    suspend fun updatePhone(
        @Path("member") oldPhoneNumber: String,
        @Path("phone") newPhoneNumber: String,
        @Path("code") code: String
    ): Response<ResponseWS<Unit>>

    // Whether the member is asked to validate the phone (the checkout's showValidatePhonePopupUseCase): its one
    // caller, ApiMemberRepository.getDefaultPayment, passes the member id.
    @GET("/api/sms/validation/show/member/{member}")
    suspend fun shouldShowPhone(@Path("member") phoneNumber: String): Response<ResponseWS<ShowValidatePhoneRemote>>
}
