/*
 * Reduces PaymentApi.getDefaultPayment to a Boolean. A success yields its value and any failure
 * yields false, so the error detail is discarded.
 */
package app.usecase.sms

import api.PaymentApi
import app.errors.ApiError
import result.Result2

class SmsValidationUseCase(
    private val repository: PaymentApi,
) {
    suspend operator fun invoke(): Boolean {
        val result = repository.getDefaultPayment()
        return when (result) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                false
            }
        }
    }
}
