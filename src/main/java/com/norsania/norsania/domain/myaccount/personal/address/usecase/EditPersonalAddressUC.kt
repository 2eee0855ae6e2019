/*
 * Edits an address through the repository, which updates the network first and applies the same
 * edit locally only after that succeeds.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository

import javax.inject.Inject

import rx.Completable

class EditPersonalAddressUC @Inject constructor(
        private val addressRepository: AddressRepository) {

    fun execute(userAddress: UserAddress): Completable = addressRepository.editAddress(userAddress)

}
