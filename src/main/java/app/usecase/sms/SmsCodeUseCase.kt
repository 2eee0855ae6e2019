/*
 * Passes the given code to PaymentApi.removePayment and returns its Result2, whose value may be
 * null.
 */
package app.usecase.sms

import api.PaymentApi
import app.errors.ApiError
import result.Result2

class SmsCodeUseCase(
    private val repository: PaymentApi,
) {
    suspend operator fun invoke(code: String): Result2<Unit?> {
        return repository.removePayment(code)
    }
}
