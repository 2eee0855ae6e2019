/*
 * Sends a stored member address to the checkout API as a basket's shipping address, then passes
 * the API result to a payment status update. Each method finds a member address, fetches
 * postal-code info for its zip code, builds the request through the mapper and chains both calls
 * as an Either that stops at the first error. Without an address, NotFoundError is returned and no
 * remote call is made.
 */
package app.checkout.shipping

import app.address.mapper.SelectedAddressMapper
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import preferences.CheckoutApi
import app.errors.ApiError
import formaddress.FormAddressRepository
import formatter.toInt
import app.domain.repository.MemberAddressRepository
import app.payment.repository.CheckoutUseCase
import app.vtex.api.VtexCheckoutApi

class ShippingAddressUpdater(
    private val apiDataSource: VtexCheckoutApi,
    private val localDataSource: MemberAddressRepository,
    private val basketLocalDataSource: CheckoutApi,
    private val paymentTorrotiaDelegate: CheckoutUseCase,
    private val formAddressRepository: FormAddressRepository,
    private val mapper: SelectedAddressMapper
) {

    suspend fun updateShippingAddress(
        basketId: String, readyMEBasketDataId: String, formattedDeliveryScheduleId: String
    ): Either<ApiError, *> = run {
        // Only the first address with isSelected == 1 is used; if none has it, the method returns
        // NotFoundError below.
        val selectedMemberAddress = localDataSource.getAllAddresses().firstOrNull { it.isSelected == 1 }

        // Marks the chosen SLA of the given campaign, then keeps only the selected entries
        val listBasketCampaignSLAEntity = basketLocalDataSource.getBasketCampaignSLAs().map {
            if (it.campaignId == readyMEBasketDataId) {
                // Example: if the matching campaign has SLAs "a" and "b" and the schedule id is
                // "b", only "b" gets isSelected 1, while entries of other campaigns keep their
                // stored flag.
                it.copy(isSelected = (it.slaId == formattedDeliveryScheduleId).toInt())
            } else {
                it
            }
        }.filter { it.isSelected == 1 }
        return if (selectedMemberAddress != null) {
            val response  = formAddressRepository.fetchCepInfo(selectedMemberAddress.zipCode)
            // A failed lookup does not end the method: cepAddress becomes null and is passed to
            // the mapper as is.
            val cepAddress = response.getOrNull()
            val shippingAddressRequest = mapper.buildShippingAddressRequest(
                member = selectedMemberAddress,
                address = cepAddress,
                basketCampaignSLAEntity = listBasketCampaignSLAEntity
            )
            // updatePaymentStatus runs only when setShippingAddress succeeds, and its result or
            // error becomes the returned Either.
            apiDataSource.setShippingAddress(basketId, shippingAddressRequest).toEither()
                .flatMap { paymentTorrotiaDelegate.updatePaymentStatus(it) }
        } else {
            ApiError.NotFoundError.left()
        }
    }

    suspend fun updateShippingAddressByBasketId(basketId: String, addressId: Long): Either<ApiError, *> {
        val selectedMemberAddress = localDataSource.getAddressById(addressId)
        return if (selectedMemberAddress != null) {
            val response  = formAddressRepository.fetchCepInfo(selectedMemberAddress.zipCode)
            val cepAddress = response.getOrNull()
            // No SLA list is passed here, unlike in updateShippingAddress.
            val shippingAddressRequest = mapper.buildShippingAddressRequest(selectedMemberAddress, cepAddress)

            apiDataSource.setShippingAddress(basketId, shippingAddressRequest).toEither()
                .flatMap { paymentTorrotiaDelegate.updatePaymentStatus(it) }
        } else {
            ApiError.NotFoundError.left()
        }
    }

}
