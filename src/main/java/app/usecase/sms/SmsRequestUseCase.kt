/*
 * Calls PaymentApi.getPaymentMethods with no arguments and returns its Result2 unchanged.
 */
package app.usecase.sms

import api.PaymentApi
import app.errors.ApiError
import result.Result2

class SmsRequestUseCase(
    private val repository: PaymentApi,
) {
    suspend operator fun invoke(): Result2<Unit> = repository.getPaymentMethods()
}
