/*
 * Finds one address by pk in the list read from local storage first, with the network as fallback.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository

import javax.inject.Inject

import rx.Single

class GetPersonalAddressUC @Inject constructor(
        private val addressRepository: AddressRepository) {

    /**
     * first throws when no pk matches, so the Single fails instead of emitting null. A local list
     * that lacks the address is not rechecked on the network.
     */
    fun execute(addressPk: String): Single<UserAddress> =
            addressRepository.getUserAddresses(false)
                    .map { it.first { userAddress -> userAddress.pk == addressPk } }

}
