package app.usecase.core

import formaddress.FormAddressRepository

class ProductUseCase(
    private val repository: FormAddressRepository,
) {
    /**
     * Passes productId through unchanged; empty ids are not checked at this layer.
     */
    suspend operator fun invoke(productId: String) = repository.fetchCepInfo(productId)
}
