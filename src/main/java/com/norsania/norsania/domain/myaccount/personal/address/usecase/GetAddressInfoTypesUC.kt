/*
 * Loads street number types, street types and address types together, emitting one
 * AddressInfoTypes only when all three network requests succeed.
 */
package com.norsania.norsania.domain.myaccount.personal.address.usecase

import com.norsania.norsania.domain.myaccount.personal.address.model.AddressInfoTypes
import com.norsania.norsania.domain.myaccount.personal.address.repository.AddressRepository

import javax.inject.Inject

import rx.Single

class GetAddressInfoTypesUC @Inject constructor(
        private val addressRepository: AddressRepository) {

    fun execute(): Single<AddressInfoTypes> = addressRepository.getAddressInfoTypes()

}
