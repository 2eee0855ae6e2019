package app.checkout6

import address.StockRepository

/**
 * Both arguments are forwarded as given; nothing here validates or trims them.
 */
class ShippingAddressUseCase(
    private val shippingAddressRepository: StockRepository
) {
    // Updates the shipping address through the shared repository.
    suspend fun updateShippingAddress(addressId: String, address: String) =
        shippingAddressRepository.fetchBusinessBasket(addressId, address)
}
