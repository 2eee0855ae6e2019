package app.usecase.core

import address2.FormAddressRepository
import address2.SelectedCepRequest

class OrdersUseCase(
    private val repository: FormAddressRepository,
) {
    /**
     * Defaults to null, so callers may omit the stored CEP entirely.
     */
    suspend operator fun invoke(cepStored: SelectedCepRequest? = null) = repository.fetchOrders(cepStored)
}
