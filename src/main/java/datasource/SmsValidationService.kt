/*
 * Suspend calls for the phone check: send a code, verify it, change the number using a code, and
 * ask whether the check should be shown.
 */
package datasource

import result.Result2

/**
 * SMS validation of the member's phone (app.auth3.SmsValidationGateway).
 */
interface SmsValidationService {
    suspend fun verifySmsCode(phoneNumber: String, code: String): Result2<Unit>

    suspend fun sendSmsCode(phoneNumber: String): Result2<Unit>

    suspend fun updatePhoneNumber(oldPhoneNumber: String, newPhoneNumber: String, code: String): Result2<Unit>

    suspend fun shouldShowPhoneValidation(phoneNumber: String): Result2<Boolean>
}
