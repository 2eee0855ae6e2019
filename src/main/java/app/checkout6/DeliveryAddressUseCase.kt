package app.checkout6

import address.StockRepository

/**
 * Reads are not cached here, so every call reaches the repository.
 */
class DeliveryAddressUseCase(
    private val deliveryAddressRepository: StockRepository
) {
    // Proxies delivery address reads while sharing the same repository with the address observer use case.
    suspend fun fetchDeliveryAddress() =
        deliveryAddressRepository.loadBasket()
}
