/*
 * Routes every SMS validation request through executeForData, which wraps the API reply in a
 * Result2. Two methods rebuild the success around part or all of the payload, while the others
 * return that Result2 as is.
 */
package app.auth3

import api.SmsValidationApi
import app.net.ApiResponseRepository
import com.norsania.remote.model.sms.ShowValidatePhoneRemote
import datasource.SmsValidationService
import result.Result2

internal class SmsValidationGateway(
    private val smsValidationApi: SmsValidationApi,
) : ApiResponseRepository(), SmsValidationService {

    override suspend fun verifySmsCode(phoneNumber: String, code: String): Result2<Unit> {

        // The success is rebuilt around result.data, and a failure passes through as it came.
        return when (val result =
            executeForData { smsValidationApi.verifyCode(phoneNumber = phoneNumber, code = code) }) {
            is Result2.Success -> Result2.Success(result.data)
            is Result2.Failure -> result
        }
    }

    override suspend fun sendSmsCode(phoneNumber: String): Result2<Unit> =
        executeForData {
            smsValidationApi.sendCode(phoneNumber = phoneNumber)
        }

    override suspend fun updatePhoneNumber(
        oldPhoneNumber: String,
        newPhoneNumber: String,
        code: String,
    ): Result2<Unit> =
        executeForData {
            smsValidationApi.updatePhone(
                oldPhoneNumber = oldPhoneNumber,
                newPhoneNumber = newPhoneNumber,
                code = code
            )
        }

    override suspend fun shouldShowPhoneValidation(phoneNumber: String): Result2<Boolean> {
        // The explicit type argument fixes the response model, so success yields just its
        // shouldShow flag.
        return when (val result =
            executeForData<ShowValidatePhoneRemote> { smsValidationApi.shouldShowPhone(phoneNumber = phoneNumber) }) {
            is Result2.Success -> Result2.Success(result.data.shouldShow)
            is Result2.Failure -> result
        }
    }

}
