package app.usecase.core

import address2.FormAddressRepository

class WishlistUseCase(
    private val repository: FormAddressRepository,
) {
    /**
     * Delegates straight to the repository with no arguments or transformation.
     */
    suspend operator fun invoke() = repository.fetchWishlist()
}
