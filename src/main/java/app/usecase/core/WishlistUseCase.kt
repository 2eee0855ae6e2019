/*
 * Returns whatever the repository's getStates call produces, unchanged.
 */
package app.usecase.core

import formaddress.FormAddressRepository

class WishlistUseCase(
    private val repository: FormAddressRepository,
) {
    suspend operator fun invoke() = repository.getStates()
}
