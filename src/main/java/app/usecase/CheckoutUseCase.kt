/*
 * Logs the account out, then, inside map on the logout result, reloads or clears location,
 * contract, address, form-address, pricing, order and service data in that sequence.
 */
package app.usecase

import api.AccountApi
import api.CatalogApi
import api.ContractApi
import api.LocationApi
import api.OrderApi
import api.ServiceApi
import app.data.DataSource
import formaddress.FormAddressRepository

class CheckoutUseCase(
    private val authRepository: AccountApi,
    private val preferencesRepository: LocationApi,
    private val memberRepository: ContractApi,
    private val memberAddressRepository: DataSource,
    private val formAddressRepository: FormAddressRepository,
    private val basketRepository: CatalogApi,
    private val checkoutRepository: OrderApi,
    private val paymentRepository: ServiceApi,
) {

    suspend fun execute() =
        authRepository.logoutAccount()
            .map {
                preferencesRepository.getRegionCount()
                preferencesRepository.getNearbyLocations()
                memberRepository.getContracts()
                memberAddressRepository.load()
                formAddressRepository.clearCache()
                basketRepository.clearPricings()
                checkoutRepository.getOrders()
                paymentRepository.refreshServices()
            }
}
