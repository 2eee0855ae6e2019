/*
 * Returns the country String from the returns repository synchronously, unlike the Single-based
 * detail and return use cases.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.repositories.ReturnsRepositoryContract

import javax.inject.Inject

class GetCountryUseCase @Inject constructor(
    private val repository: ReturnsRepositoryContract
) {
    fun execute(): String {
        return repository.getCountry()
    }
}
