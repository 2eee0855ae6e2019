package app.usecase.sms

import api.PaymentApi
import app.errors.ApiError
import result.Result2

class SmsPhoneUseCase(
    private val repository: PaymentApi,
) {
    /**
     * Named arguments keep the two String parameters from being swapped.
     */
    suspend operator fun invoke(phone: String, memberShoppingId: String): Result2<String?> = repository.addPayment(
        phone = phone, memberShoppingId = memberShoppingId)
}
