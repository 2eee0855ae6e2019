package app.usecase.core

import address2.FormAddressRepository

class CatalogUseCase(
    private val repository: FormAddressRepository,
) {
    /**
     * Delegates straight to the repository, with no caching or error mapping here.
     */
    suspend fun execute() = repository.fetchCatalog()
}
