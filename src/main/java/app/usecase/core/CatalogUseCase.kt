/*
 * Forwards to the repository's getAddresses and returns its result unchanged.
 */
package app.usecase.core

import formaddress.FormAddressRepository

class CatalogUseCase(
    private val repository: FormAddressRepository,
) {
    suspend fun execute() = repository.getAddresses()
}
