/*
 * Returns the user's addresses. By default they are read from local storage first; forceNetwork =
 * true reads the network directly and refreshes the cache.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository

import javax.inject.Inject

import rx.Single

class GetPersonalAddressesUC @Inject constructor(
    private val addressRepository: AddressRepository
) {

    fun execute(forceNetwork: Boolean = false): Single<List<UserAddress>> =
        addressRepository.getUserAddresses(forceNetwork)

}
