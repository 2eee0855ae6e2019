/*
 * Deletes an address by pk through the repository. The local copy is removed only after the
 * network delete completes.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase

import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository

import javax.inject.Inject

import rx.Completable

class DeletePersonalAddressUC @Inject constructor(
        private val repository: AddressRepository) {

    fun execute(addressPk: String): Completable = repository.deleteAddress(addressPk)

}
