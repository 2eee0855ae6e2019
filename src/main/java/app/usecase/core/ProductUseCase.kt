package app.usecase.core

import formaddress.FormAddressRepository

class ProductUseCase(
    private val repository: FormAddressRepository,
) {
    /**
     * Passes cep through unchanged; empty CEPs are not checked at this layer.
     */
    suspend operator fun invoke(cep: String) = repository.fetchCepInfo(cep)
}
