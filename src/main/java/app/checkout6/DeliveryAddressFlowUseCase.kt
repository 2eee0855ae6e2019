package app.checkout6

import address.StockRepository

/**
 * Not suspending; collection, not this call, starts the repository work.
 */
class DeliveryAddressFlowUseCase(
    private val deliveryAddressRepository: StockRepository
) {
    // Exposes a flow of delivery addresses from the shared repository.
    fun observeAddresses() =
        deliveryAddressRepository.observeBasket()
}
