/*
 * Forwards an optional stored CEP request to searchAddresses. Calling it with no argument passes
 * null.
 */
package app.usecase.core

import formaddress.FormAddressRepository
import address2.SelectedCepRequest

class OrdersUseCase(
    private val repository: FormAddressRepository,
) {
    suspend operator fun invoke(cepStored: SelectedCepRequest? = null) = repository.searchAddresses(cepStored)
}
