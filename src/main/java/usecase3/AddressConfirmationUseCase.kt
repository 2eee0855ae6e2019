/*
 * Combines the session, basket and default-payment lookups into one boolean, unwrapping Either and
 * Result2 so that any non-success result reads as false.
 */
package usecase3

import api.PaymentApi
import api.SessionApi
import arrow.core.Either
import result.Result2
import address.StockRepository

class AddressConfirmationUseCase (
    private val smsValidationRepository: PaymentApi,
    private val deliveryAddressRepository: StockRepository,
    private val envVarRepository: SessionApi,
) {
    suspend fun isAddressConfirmed(): Boolean {
        val loggedIn = envVarRepository.isLoggedIn()
        // A failed lookup counts as false
        val validated = (deliveryAddressRepository.loadBasket() as? Either.Right)?.value
            ?.isValidated ?: false
        val hasDefault = (smsValidationRepository.getDefaultPayment() as? Result2.Success)?.value ?: false
        // True only when logged in, with no default payment and an unvalidated basket; for
        // example, logged in with a Failure payment and a Left basket gives true.
        return !hasDefault && loggedIn && !validated
    }
}
