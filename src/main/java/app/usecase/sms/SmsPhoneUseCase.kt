package app.usecase.sms

import api.PaymentApi
import app.errors.ApiError
import result.Result2

class SmsPhoneUseCase(
    private val repository: PaymentApi,
) {
    /**
     * The phone goes first, then the member shopping id (PaymentApi is Java: no named arguments).
     */
    suspend operator fun invoke(phone: String, memberShoppingId: String): Result2<Unit> = repository.addPayment(
        phone, memberShoppingId)
}
